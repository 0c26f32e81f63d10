package quaroren.lategamegolems.rendertypes;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Supplier;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * The mod's render types. The laser and flamer shaders are loaded in RegisterShadersEvent
 * (ClientSetup) and handed over through the setters; a type is only drawn with once its shader is
 * there.
 */
public class LaserBeamRenderType extends RenderType {
    private static ShaderInstance laserShader;
    private static ShaderInstance flamerShader;

    private LaserBeamRenderType(String name, VertexFormat format, ResourceLocation texture, Supplier<ShaderInstance> shader) {
        super(name, format, texture, shader);
    }

    public static void setLaserShader(ShaderInstance shader) {
        laserShader = shader;
    }

    public static void setFlamerShader(ShaderInstance shader) {
        flamerShader = shader;
    }

    /**
     * Beam boxes: position, colour and texture only (no light, overlay or normal), matching the
     * laser shader's format.
     */
    public static RenderType rendertypeLaser(ResourceLocation texture) {
        return new LaserBeamRenderType("lategamegolems_laser", DefaultVertexFormat.f_85818_, texture, () -> laserShader);
    }

    /**
     * The flame layer: full entity vertices, drawn with the flamer shader.
     */
    public static RenderType rendertypeFlamer(ResourceLocation texture) {
        return new LaserBeamRenderType("lategamegolems_flamer", DefaultVertexFormat.f_85812_, texture, () -> flamerShader);
    }

    /**
     * The muzzle flash: full entity vertices, drawn with the host's own emissive entity shader.
     */
    public static RenderType flamer(ResourceLocation texture) {
        return new LaserBeamRenderType("lategamegolems_flash", DefaultVertexFormat.f_85812_, texture, null);
    }
}
