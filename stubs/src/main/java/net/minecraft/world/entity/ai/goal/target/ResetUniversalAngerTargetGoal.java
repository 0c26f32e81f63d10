// Stand-in for Minecraft 1.18.2 (host program): forgets anger when universal anger is on
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {}

    /** It only acts under the universalAnger game rule, which is off in the stand-in host (the game's default). */
    @Override
    public boolean m_8036_() { return false; }
}
