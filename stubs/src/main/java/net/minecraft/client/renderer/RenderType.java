// Stand-in for Minecraft 1.18.2 (host program): a render type: name and vertex format; one made by m_173215_ draws
// with the texture and shader of its composite state
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;

    /**
     * Mode, buffer size, crumbling and sorting flags are dropped in this stub; Minecraft keeps
     * them for its buffers.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
    }

    /** create */
    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                                boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    /** The host's entity render types: its own shader rendertype_<name> and the texture. */
    private static RenderType entity(String name, ResourceLocation texture) {
        ShaderStateShard shader = new ShaderStateShard(() -> GameRenderer.hostShader("rendertype_" + name));
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_173292_(shader).m_173290_(new TextureStateShard(texture, false, false)).m_110691_(true));
    }

    public static RenderType m_110431_(ResourceLocation texture) { return entity("armor_cutout_no_cull", texture); }
    public static RenderType m_110452_(ResourceLocation texture) { return entity("entity_cutout", texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return entity("entity_cutout_no_cull", texture); }
    public static RenderType m_110485_(ResourceLocation texture) { return entity("entity_shadow", texture); }
    public static RenderType m_110488_(ResourceLocation texture) { return entity("eyes", texture); }

    // Host-internal accessors; what a drawn render type is recorded by.
    public VertexFormat format() { return format; }
    /** The texture drawn with (null without one). */
    public ResourceLocation texture() { return null; }
    /** The shader drawn with (null while it is not loaded). */
    public ShaderInstance shader() { return null; }

    /**
     * Same name, texture and format make two render types equal in this stub; Minecraft's keep
     * identity equality.
     */
    @Override public boolean equals(Object o) {
        return o instanceof RenderType t && t.name().equals(name()) && Objects.equals(t.texture(), texture()) && t.format == format;
    }

    @Override public int hashCode() { return Objects.hash(name(), texture()); }

    @Override public String toString() { return "RenderType[" + name() + ":" + texture() + "]"; }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                            boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
            this.state = state;
        }

        @Override public ResourceLocation texture() { return state.texture == null ? null : state.texture.texture(); }
        @Override public ShaderInstance shader() { return state.shader == null ? null : state.shader.shader(); }
    }

    /** The shards a render type draws with; those not set stay at the host's defaults (no texture, no shader). */
    public static final class CompositeState {
        final EmptyTextureStateShard texture;
        final ShaderStateShard shader;

        CompositeState(EmptyTextureStateShard texture, ShaderStateShard shader) {
            this.texture = texture;
            this.shader = shader;
        }

        /** builder */
        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard texture;
            private ShaderStateShard shader;

            CompositeStateBuilder() {}

            /** setTextureState */
            public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) { this.texture = texture; return this; }

            /** setShaderState */
            public CompositeStateBuilder m_173292_(ShaderStateShard shader) { this.shader = shader; return this; }

            /** createCompositeState: whether the type also draws into the outline pass (not drawn here). */
            public CompositeState m_110691_(boolean affectsOutline) { return new CompositeState(texture, shader); }
        }
    }
}
