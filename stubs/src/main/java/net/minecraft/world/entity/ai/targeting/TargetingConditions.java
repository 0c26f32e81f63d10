// Stand-in for Minecraft 1.18.2 (host program): the checks one entity makes before targeting another
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private final boolean combat;
    private double range = -1;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.combat = combat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /**
     * The target must live, differ from the attacker and pass the selector; in combat the attacker must be able to
     * attack it and its type (m_6779_, m_6549_); with a range it must be that close.
     */
    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_6084_() || (selector != null && !selector.test(target))) return false;
        if (attacker == null) return true;
        if (combat && (!attacker.m_6779_(target) || !attacker.m_6549_(target.m_6095_()))) return false;
        // The game scales range by the target's visibility, to no less than 2 blocks.
        return range < 0 || attacker.m_20280_(target) <= range * range;
    }
}
