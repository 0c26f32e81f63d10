// Stand-in for Minecraft 1.18.2 (host program): a villager (no trading or brain here)
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
}
