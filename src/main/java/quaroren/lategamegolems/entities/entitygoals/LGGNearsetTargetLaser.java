package quaroren.lategamegolems.entities.entitygoals;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

/**
 * Target goal of the ranged weapons: the nearest entity of the class that passes the predicate within the follow
 * range, searched upward and downward as far as sideways, so flying enemies are found too.
 */
public class LGGNearsetTargetLaser<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    public LGGNearsetTargetLaser(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                 Predicate<LivingEntity> selector) {
        super(mob, targetType, randomInterval, mustSee, mustReach, selector);
    }

    @Override
    protected AABB m_7255_(double range) { return f_26135_.m_142469_().m_82400_(range); }
}
