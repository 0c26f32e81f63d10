// Stand-in for Minecraft 1.18.2 (host program): whether a tooltip is the advanced one
package net.minecraft.world.item;

public interface TooltipFlag {
    /** Host-internal: the client's two tooltip modes (F3+H switches to the advanced one). */
    enum Default implements TooltipFlag { NORMAL, ADVANCED }
}
