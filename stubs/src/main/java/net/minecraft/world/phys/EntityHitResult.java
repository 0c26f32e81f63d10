// Stand-in for Minecraft 1.18.2 (host program): a hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/**
 * The entity is dropped here; Minecraft's EntityHitResult keeps it.
 */
public class EntityHitResult extends HitResult {
    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
    }

    @Override public Type m_6662_() { return Type.ENTITY; }
}
