// Stand-in for Forge 40 (host program): Forge's event hooks the mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /** May the entity grief blocks: no listener decides here, so the mobGriefing game rule answers. */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }
}
