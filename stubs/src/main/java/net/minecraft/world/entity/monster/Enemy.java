// Stand-in for Minecraft 1.18.2 (host program): marks hostile mobs
package net.minecraft.world.entity.monster;

public interface Enemy { }
