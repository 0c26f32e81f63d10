// Stand-in for Minecraft 1.18.2 (host program): the ordered attribute names of a vertex layout
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
    private final List<String> names;

    /** Host-internal: a format from its element names ("Position", "Color", "UV0", "UV1", "UV2", "Normal"). */
    public VertexFormat(String... names) { this.names = List.of(names); }

    /** The attribute names a shader binds, in order. */
    public List<String> m_166911_() { return names; }

    @Override public String toString() { return "VertexFormat" + names; }

    /** How vertices join into shapes; the mod's render types draw quads. */
    public enum Mode { QUADS }
}
