// Stand-in for Minecraft 1.18.2 (host program): a recorded explosion (it damages nothing)
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

/**
 * Holds only its arguments, public here but private in Minecraft.
 */
public class Explosion {
    public final Level level;
    public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final BlockInteraction interaction;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, BlockInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
    }

    public enum BlockInteraction { NONE, DESTROY }
}
