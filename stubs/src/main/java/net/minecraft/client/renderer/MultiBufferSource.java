// Stand-in for Minecraft 1.18.2 (host program): hands out a vertex buffer per render type
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Host-internal: one recorded vertex (colour 0-255; elements not written stay 0). */
    record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v, int overlay, int light,
                  float nx, float ny, float nz) {}

    /** Host-internal: a buffer source recording every vertex, keyed by render type in first-use order. */
    class Recording implements MultiBufferSource {
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override public VertexConsumer m_6299_(RenderType type) {
            if (type.shader() == null)
                throw new IllegalStateException("Shader of " + type + " is not loaded");
            return new Builder(type, vertices.computeIfAbsent(type, t -> new ArrayList<>()));
        }
    }

    /** Host-internal: collects one vertex at a time; a vertex must fill every element of the type's format. */
    class Builder implements VertexConsumer {
        private final RenderType type;
        private final List<Vertex> out;
        private final Set<String> filled = new HashSet<>();
        private float x, y, z, u, v, nx, ny, nz;
        private int r, g, b, a, overlay, light;

        Builder(RenderType type, List<Vertex> out) { this.type = type; this.out = out; }

        private VertexConsumer set(String element) { filled.add(element); return this; }

        @Override public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = (float) x; this.y = (float) y; this.z = (float) z;
            return set("Position");
        }

        @Override public VertexConsumer m_6122_(int r, int g, int b, int a) {
            this.r = r; this.g = g; this.b = b; this.a = a;
            return set("Color");
        }

        @Override public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return set("UV0"); }

        @Override public VertexConsumer m_7122_(int u, int v) { overlay = u | v << 16; return set("UV1"); }

        @Override public VertexConsumer m_7120_(int u, int v) { light = u | v << 16; return set("UV2"); }

        @Override public VertexConsumer m_5601_(float x, float y, float z) {
            nx = x; ny = y; nz = z;
            return set("Normal");
        }

        @Override public void m_5752_() {
            if (!filled.containsAll(type.format().m_166911_()))
                throw new IllegalStateException("Not filled all elements of the vertex: " + filled + " for " + type.format());
            out.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz));
            filled.clear();
        }
    }
}
