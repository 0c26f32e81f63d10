// Stand-in for Minecraft 1.18.2 (host program): body pose of an entity
package net.minecraft.world.entity;

public enum Pose { STANDING }
