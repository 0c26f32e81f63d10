// Stand-in for Minecraft 1.18.2 (host program): the vertex formats the mod names
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** NEW_ENTITY: position, colour, texture, overlay, light, normal. */
    public static final VertexFormat f_85812_ = new VertexFormat("Position", "Color", "UV0", "UV1", "UV2", "Normal");
    /** POSITION_COLOR_TEX. */
    public static final VertexFormat f_85818_ = new VertexFormat("Position", "Color", "UV0");
}
