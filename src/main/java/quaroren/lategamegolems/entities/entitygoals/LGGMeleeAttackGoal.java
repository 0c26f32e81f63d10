package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import quaroren.lategamegolems.entities.LGGEntity;

/**
 * Chases the golem's target at the given speed and strikes it through m_7327_ when in reach, at most once every
 * getAttackDuration() ticks. A speed of 0 (guard chip) keeps the golem where it stands, striking what comes in reach.
 */
public class LGGMeleeAttackGoal extends Goal {
    private final LGGEntity golem;
    private final double speed;
    private final boolean followUnseen;
    /**
     * Ticks left before the next strike; 0 means the golem may strike now.
     */
    private int cooldown;

    public LGGMeleeAttackGoal(LGGEntity golem, double speed, boolean followUnseen) {
        this.golem = golem;
        this.speed = speed;
        this.followUnseen = followUnseen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = golem.m_5448_();
        return target != null && target.m_6084_();
    }

    /** Without followUnseen the chase ends when the walk does. */
    @Override
    public boolean m_8045_() { return m_8036_() && (followUnseen || speed == 0 || !golem.m_21573_().m_26571_()); }

    @Override
    public void m_8056_() {
        // With speed 0 no path is started and the golem stays put.
        if (speed > 0) golem.m_21573_().m_5624_(golem.m_5448_(), speed);
        // Reset on every start, so a fresh target can be struck on the first tick in reach.
        cooldown = 0;
    }

    @Override
    public void m_8041_() { golem.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = golem.m_5448_();
        if (target == null) return;
        golem.m_21563_().m_24960_(target, 30F, 30F);
        double distSqr = golem.m_20280_(target);
        double reachSqr = reachSqr(target);
        // The path is renewed only after it finishes, not every tick, so a moving target is chased
        // in steps.
        if (speed > 0 && distSqr > reachSqr && golem.m_21573_().m_26571_()) golem.m_21573_().m_5624_(target, speed);
        // The count runs down even while out of reach, so the golem strikes as soon as it gets
        // close.
        if (cooldown > 0) cooldown--;
        if (cooldown == 0 && distSqr <= reachSqr) {
            // Set before the strike, so the next one comes getAttackDuration() ticks later.
            cooldown = golem.getAttackDuration();
            golem.m_7327_(target);
        }
    }

    /** Twice the golem's width, squared, plus the target's width; a spear adds 150% to the reach. */
    private double reachSqr(LivingEntity target) {
        double w = golem.m_20205_() * 2.0F;
        double reach = w * w + target.m_20205_();
        // Width 1.4 against a target of width 0.6: 2.8 squared is 7.84, plus 0.6 gives 8.44; a
        // spear multiplies that by 6.25, giving 52.75.
        return golem.hasSpear() ? reach * 2.5 * 2.5 : reach;
    }
}
