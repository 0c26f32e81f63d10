// Stand-in for Minecraft 1.18.2 (host program): walks a mob straight to a point or an entity (no pathfinding)
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    protected final Mob f_26494_;
    @Nullable
    private Entity targetEntity;
    private double x, z, speed;
    private boolean active;

    public PathNavigation(Mob mob) { this.f_26494_ = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.x = x;
        this.z = z;
        this.speed = speed;
        // Always true here; the game returns false when no path is found.
        return active = true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.speed = speed;
        return active = true;
    }

    public void m_26573_() {
        active = false;
        targetEntity = null;
    }

    public boolean m_26571_() { return !active; }

    /**
     * Host-internal, once per server tick: moves the mob sideways towards the goal (an entity is followed where it is
     * now) by speed x movement-speed attribute, turning it to face the way; arrived within half a block.
     */
    public void tick() {
        if (!active) return;
        if (targetEntity != null) {
            if (targetEntity.m_146910_()) {
                m_26573_();
                return;
            }
            x = targetEntity.m_20185_();
            z = targetEntity.m_20189_();
        }
        Mob mob = f_26494_;
        double dx = x - mob.m_20185_(), dz = z - mob.m_20189_(), dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist, speed * mob.m_21133_(Attributes.f_22279_));
        if (dist > 1.0E-4 && step > 0) {
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F;
            mob.m_146922_(yaw);
            mob.f_20883_ = yaw;
            mob.m_6034_(mob.m_20185_() + dx / dist * step, mob.m_20186_(), mob.m_20189_() + dz / dist * step);
        }
        if (dist - step < 0.5) m_26573_();
    }
}
