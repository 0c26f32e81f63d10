package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import quaroren.lategamegolems.entities.LGGEntity;

/**
 * When the golem stands outside every village of its level, it walks back towards the closest village centre (a
 * meeting point) within SEARCH_DISTANCE blocks until it is inside a village again.
 */
public class LGGReturnToVillageGoal extends Goal {
    /** Far enough for a golem that followed a target out of a village (48 blocks) to find its way back. */
    private static final int SEARCH_DISTANCE = 128;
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
        // A fresh search each time the goal is checked; any meeting point within 128 blocks
        // counts, occupied or not.
        village = outside() ? level().m_8904_().m_27192_(PoiType.f_27347_.m_27392_(), golem.m_142538_(), SEARCH_DISTANCE, PoiManager.Occupancy.ANY).orElse(null) : null;
        return village != null;
    }

    /**
     * Ends on entering a village or when the path is done; the next check searches again if still
     * outside.
     */
    @Override
    public boolean m_8045_() { return !golem.m_21573_().m_26571_() && outside(); }

    @Override
    public void m_8056_() { golem.m_21573_().m_26519_(village.m_123341_() + 0.5, village.m_123342_(), village.m_123343_() + 0.5, speed); }

    @Override
    public void m_8041_() {
        village = null;
        golem.m_21573_().m_26573_();
    }

    /** Goals run on the server only. */
    private ServerLevel level() { return (ServerLevel) golem.f_19853_; }

    /**
     * Checked at the golem's current block, so reaching any village, not just the chosen one,
     * stops the walk.
     */
    private boolean outside() { return !level().m_8802_(golem.m_142538_()); }
}
