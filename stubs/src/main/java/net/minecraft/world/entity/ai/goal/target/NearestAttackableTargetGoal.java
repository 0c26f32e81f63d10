// Stand-in for Minecraft 1.18.2 (host program): target the nearest attackable entity of a class
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable
    protected LivingEntity f_26050_;
    protected final TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        this.f_26051_ = TargetingConditions.m_148352_().m_26888_(selector);
    }

    /** One chance in randomInterval each tick to look for a target. */
    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_21187_().nextInt(f_26049_) != 0) return false;
        m_26073_();
        return f_26050_ != null;
    }

    /** The search box: the mob's box grown by the range sideways and 4 blocks up and down. */
    protected AABB m_7255_(double range) { return f_26135_.m_142469_().m_82377_(range, 4, range); }

    /** The nearest entity of the class in the search box that passes the conditions within the follow range. */
    protected void m_26073_() {
        double range = m_7623_();
        // The game sets this range once, at construction; here each search takes the current
        // follow range.
        f_26051_.m_26883_(range);
        f_26050_ = null;
        double best = Double.MAX_VALUE;
        for (T e : f_26135_.f_19853_.m_45976_(f_26048_, m_7255_(range))) {
            double d = f_26135_.m_20280_(e);
            if (d < best && f_26051_.m_26885_(f_26135_, e)) {
                best = d;
                f_26050_ = e;
            }
        }
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        f_26137_ = f_26050_;
    }
}
