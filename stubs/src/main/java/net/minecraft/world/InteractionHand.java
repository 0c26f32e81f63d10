// Stand-in for Minecraft 1.18.2 (host program): the hands.
package net.minecraft.world;

/**
 * No OFF_HAND here.
 */
public enum InteractionHand { MAIN_HAND }
