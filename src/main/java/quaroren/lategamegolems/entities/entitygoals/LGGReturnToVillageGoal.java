package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import quaroren.lategamegolems.entities.LGGEntity;

/**
 * When the golem stands outside every village of its level, it walks back towards the nearest village centre until
 * it is inside a village again.
 */
public class LGGReturnToVillageGoal extends Goal {
    private final LGGEntity golem;
    private final double speed;
    private BlockPos village;

    public LGGReturnToVillageGoal(LGGEntity golem, double speed) {
        this.golem = golem;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        village = outside() ? golem.f_19853_.nearestVillage(golem.m_142538_()) : null;
        return village != null;
    }

    @Override
    public boolean m_8045_() { return !golem.m_21573_().m_26571_() && outside(); }

    @Override
    public void m_8056_() { golem.m_21573_().m_26519_(village.m_123341_() + 0.5, village.m_123342_(), village.m_123343_() + 0.5, speed); }

    @Override
    public void m_8041_() {
        village = null;
        golem.m_21573_().m_26573_();
    }

    private boolean outside() { return !golem.f_19853_.villages.isEmpty() && !golem.f_19853_.inVillage(golem.m_142538_()); }
}
