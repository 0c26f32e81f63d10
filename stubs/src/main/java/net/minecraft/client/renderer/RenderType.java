// Stand-in for Minecraft 1.18.2 (host program): a render type: name, vertex format, texture, shader
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final VertexFormat format;
    private final ResourceLocation texture;
    private final Supplier<ShaderInstance> shader;

    /** Host-internal: shader null means one of the host's own shaders (always present); the texture is checked. */
    protected RenderType(String name, VertexFormat format, ResourceLocation texture, Supplier<ShaderInstance> shader) {
        this.name = name;
        this.format = format;
        this.texture = RenderSystem.requireTexture(texture);
        this.shader = shader;
    }

    private static RenderType entity(String name, ResourceLocation texture) {
        return new RenderType(name, DefaultVertexFormat.f_85812_, texture, null);
    }

    public static RenderType m_110431_(ResourceLocation texture) { return entity("armor_cutout_no_cull", texture); }
    public static RenderType m_110452_(ResourceLocation texture) { return entity("entity_cutout", texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return entity("entity_cutout_no_cull", texture); }
    public static RenderType m_110485_(ResourceLocation texture) { return entity("entity_shadow", texture); }
    public static RenderType m_110488_(ResourceLocation texture) { return entity("eyes", texture); }

    // Host-internal accessors.
    public String name() { return name; }
    public VertexFormat format() { return format; }
    public ResourceLocation texture() { return texture; }
    public boolean hasModShader() { return shader != null; }
    /** The mod shader this type draws with (null while not loaded, or for the host's own shaders). */
    public ShaderInstance shader() { return shader == null ? null : shader.get(); }

    @Override public boolean equals(Object o) {
        return o instanceof RenderType t && t.name.equals(name) && Objects.equals(t.texture, texture) && t.format == format;
    }

    @Override public int hashCode() { return Objects.hash(name, texture); }

    @Override public String toString() { return "RenderType[" + name + ":" + texture + "]"; }
}
