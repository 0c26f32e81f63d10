package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import quaroren.lategamegolems.entities.LGGEntity;

/**
 * The follower chip: walks to the golem's owner while the owner is farther than startDistance and stops within
 * stopDistance, only while the owner is in the golem's level. canFly is kept for the callers; the golem walks.
 */
public class LGGFollowPlayerGoal extends Goal {
    private final LGGEntity golem;
    private final double speed;
    private final float startDistance, stopDistance;
    private LivingEntity owner;

    public LGGFollowPlayerGoal(LGGEntity golem, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.golem = golem;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        // MOVE and LOOK keep this goal from running together with other goals that claim either
        // flag.
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity o = golem.getOwner();
        // Squared distances: a startDistance of 10 compares against 100, so no square root is
        // needed.
        if (!near(o) || golem.m_20280_(o) <= startDistance * startDistance) return false;
        // Stored only on start, so m_8045_ and the other methods never see a null owner while
        // running.
        owner = o;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Ends when the owner leaves the level or dies, when the path is done, or once within
        // stopDistance.
        return near(owner) && !golem.m_21573_().m_26571_() && golem.m_20280_(owner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() { golem.m_21573_().m_5624_(owner, speed); }

    @Override
    public void m_8041_() {
        // Cleared so a finished goal holds no reference to the owner.
        owner = null;
        golem.m_21573_().m_26573_();
    }

    /** The navigation already follows the owner where it is now; the goal keeps looking at it. */
    @Override
    public void m_8037_() { golem.m_21563_().m_24960_(owner, 10F, 40F); }

    private boolean near(LivingEntity o) { return o != null && o.m_6084_() && o.f_19853_ == golem.f_19853_; }
}
