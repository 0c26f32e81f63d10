// Stand-in for Minecraft 1.18.2 (host program): a zombie, the hostile mob that runs spawn for the golem's jobs
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob implements Enemy {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
}
