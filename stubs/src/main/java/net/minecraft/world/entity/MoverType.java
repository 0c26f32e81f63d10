// Stand-in for Minecraft 1.18.2 (host program): what moves an entity
package net.minecraft.world.entity;

public enum MoverType { SELF }
