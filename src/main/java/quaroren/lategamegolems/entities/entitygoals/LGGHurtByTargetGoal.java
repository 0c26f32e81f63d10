package quaroren.lategamegolems.entities.entitygoals;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;

/**
 * Targets the entity that last hurt the golem, once per hurt, when the golem's own targeting checks allow it: a player
 * only while lgg_entity_angry_at_player is on (and never for a player-made golem, see LGGEntity.m_6549_).
 */
public class LGGHurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY = TargetingConditions.m_148352_();
    private final LGGEntity golem;
    /**
     * Starts at Integer.MIN_VALUE so the first hurt is never taken for one already answered.
     */
    private int timestamp = Integer.MIN_VALUE;

    public LGGHurtByTargetGoal(LGGEntity golem) {
        super(golem, true);
        this.golem = golem;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = golem.m_142581_();
        // The same stamp means this hurt was answered already, so the goal does not restart on it.
        if (attacker == null || golem.m_21213_() == timestamp) return false;
        if (attacker instanceof Player && !LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.get()) return false;
        // The golem's own targeting checks still apply after the config check above.
        return m_26150_(attacker, HURT_BY);
    }

    @Override
    public void m_8056_() {
        f_26137_ = golem.m_142581_();
        // Stored on start, not on check, so a hurt is counted only once the golem has actually
        // targeted its attacker.
        timestamp = golem.m_21213_();
        golem.m_6710_(f_26137_);
    }
}
