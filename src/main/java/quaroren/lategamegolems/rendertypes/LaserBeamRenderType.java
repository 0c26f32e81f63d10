package quaroren.lategamegolems.rendertypes;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * The mod's render types, made by RenderType.m_173215_ from a state with a shader and a texture (a subclass reaches
 * the shards). The laser and flamer shaders are loaded in RegisterShadersEvent (ClientSetup) and handed over through
 * the setters; a type is only drawn with once its shader is there. Blending comes from the shaders' own json.
 */
public class LaserBeamRenderType extends RenderType {
    /**
     * Static and swapped only by the setters, so every type made below uses the latest loaded
     * shader.
     */
    private static ShaderInstance laserShader;
    private static ShaderInstance flamerShader;

    // Never made: RenderType has no other constructor to call. The types come from m_173215_.
    private LaserBeamRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                                boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    public static void setLaserShader(ShaderInstance shader) {
        // May be called again on a resource reload; types already made pick up the new shader
        // through their supplier.
        laserShader = shader;
    }

    public static void setFlamerShader(ShaderInstance shader) {
        flamerShader = shader;
    }

    /** A type of quads drawn with the shader and the texture (not blurred, no mipmaps). */
    private static RenderType withShaderAndTexture(String name, VertexFormat format, ShaderStateShard shader, ResourceLocation texture) {
        // Quads, a 256-byte buffer, no crumbling and no upload sorting; the texture is not blurred
        // and has no mipmaps.
        return m_173215_(name, format, VertexFormat.Mode.QUADS, 256, false, false,
                CompositeState.m_110628_().m_173292_(shader).m_173290_(new TextureStateShard(texture, false, false)).m_110691_(false));
    }

    /**
     * Beam boxes: position, colour and texture only (no light, overlay or normal), matching the
     * laser shader's format.
     */
    public static RenderType rendertypeLaser(ResourceLocation texture) {
        // The lambda reads the field at draw time, so a type made before the shader was loaded
        // still works once it is set.
        return withShaderAndTexture("lategamegolems_laser", DefaultVertexFormat.f_85818_, new ShaderStateShard(() -> laserShader), texture);
    }

    /**
     * The flame layer: full entity vertices, drawn with the flamer shader.
     */
    public static RenderType rendertypeFlamer(ResourceLocation texture) {
        // Full entity vertices here, unlike the laser's shorter format; the buffer's vertices must
        // match it.
        return withShaderAndTexture("lategamegolems_flamer", DefaultVertexFormat.f_85812_, new ShaderStateShard(() -> flamerShader), texture);
    }

    /**
     * The muzzle flash: full entity vertices, drawn with the host's own emissive entity shader (rendertype_eyes).
     */
    public static RenderType muzzleFlash(ResourceLocation texture) {
        // Uses the host's own shader supplier, so no setter is needed for the flash.
        return withShaderAndTexture("lategamegolems_flash", DefaultVertexFormat.f_85812_, new ShaderStateShard(GameRenderer::m_172700_), texture);
    }
}
