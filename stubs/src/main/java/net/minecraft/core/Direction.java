// Stand-in for Minecraft 1.18.2 (host program): the six block faces.
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
