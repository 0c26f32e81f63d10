// Stand-in for Minecraft 1.18.2 (host program): walk towards the mob's target while it is within a distance
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final float within;
    private LivingEntity target;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speed, float within) {
        this.mob = mob;
        this.speed = speed;
        this.within = within;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * The game picks a random spot up to 16 blocks towards the target and fails without one; this
     * stub walks to the target's own spot.
     */
    @Override
    public boolean m_8036_() {
        target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20280_(target) <= within * within;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_() && target.m_6084_() && mob.m_20280_(target) < within * within;
    }

    @Override
    public void m_8056_() { mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed); }

    @Override
    public void m_8041_() {
        target = null;
        mob.m_21573_().m_26573_();
    }
}
