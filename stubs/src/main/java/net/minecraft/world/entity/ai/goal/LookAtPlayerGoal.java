// Stand-in for Minecraft 1.18.2 (host program): now and then look at the nearest entity of a class for a while
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    /** One chance in 50 each tick: the target if there is one, else the nearest entity of the class in range. */
    @Override
    public boolean m_8036_() {
        if (mob.m_21187_().nextFloat() >= 0.02F) return false;
        // The game's goal overwrites the target with the nearest-entity search; here the target
        // wins.
        lookAt = mob.m_5448_();
        if (lookAt == null) {
            double best = lookDistance * lookDistance;
            for (LivingEntity e : mob.f_19853_.m_45976_(lookAtType, mob.m_142469_().m_82377_(lookDistance, 3, lookDistance))) {
                double d = mob.m_20280_(e);
                if (e != mob && e.m_6084_() && d <= best) {
                    best = d;
                    lookAt = e;
                }
            }
        }
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        return lookAt.m_6084_() && mob.m_20280_(lookAt) <= lookDistance * lookDistance && lookTime > 0;
    }

    @Override
    public void m_8056_() { lookTime = 40 + mob.m_21187_().nextInt(40); }

    @Override
    public void m_8041_() { lookAt = null; }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24946_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_());
        lookTime--;
    }
}
