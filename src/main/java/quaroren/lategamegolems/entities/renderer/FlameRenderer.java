/*
 * Draws each flame entity as two flat squares turned by the rotation from this.f_114476_: a faint
 * tinted glow and a smaller square with a flame texture chosen by the entity's variant. Both grow
 * every tick along a cubic curve of f_19797_. The FlameEntity.MAGIC value picks between the magic
 * glow with the TEXTURES_MAGIC set and the plain glow with TEXTURES. The quad helpers match those
 * in BulletRenderer: render2D builds one face at z = 0, renderQuad orders its corners and
 * addVertex writes fixed light, overlay and normal.
 */
package quaroren.lategamegolems.entities.renderer;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import java.util.Map;

import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class FlameRenderer extends EntityRenderer<FlameEntity>
{
    public FlameRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager);
    }
    /**
     * Glow textures for the plain and the MAGIC mode, drawn at alpha 0.15 with a (1, 0.5, 0) or a
     * (0, 0.9, 1) tint.
     */
    public static final ResourceLocation GLOW_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/flameglow.png");
    public static final ResourceLocation GLOW_LOCATION_MAGIC = new ResourceLocation("lategamegolems", "textures/entity/magicflameglow.png");
    public static final ResourceLocation SIDES_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/flamesides3.png");
    /**
     * Flame textures keyed by the eight listed variants; a variant without an entry makes get
     * return null.
     */
    private static final Map<FlameEntity.Variant, ResourceLocation> TEXTURES = ImmutableMap.of(
            FlameEntity.Variant.TYPE1, new ResourceLocation("lategamegolems", "textures/entity/flamesides1.png"),
            FlameEntity.Variant.TYPE2, new ResourceLocation("lategamegolems", "textures/entity/flamesides2.png"),
            FlameEntity.Variant.TYPE3, new ResourceLocation("lategamegolems", "textures/entity/flamesides3.png"),
            FlameEntity.Variant.TYPE4, new ResourceLocation("lategamegolems", "textures/entity/flamesides4.png"),
            FlameEntity.Variant.TYPE5, new ResourceLocation("lategamegolems", "textures/entity/flamesides5.png"),
            FlameEntity.Variant.TYPE6, new ResourceLocation("lategamegolems", "textures/entity/flamesides6.png"),
            FlameEntity.Variant.TYPE7, new ResourceLocation("lategamegolems", "textures/entity/flamesides7.png"),
            FlameEntity.Variant.TYPE8, new ResourceLocation("lategamegolems", "textures/entity/flamesides8.png"));
    /**
     * Holds the same eight variants as TEXTURES and is used in its place when MAGIC is set.
     */
    private static final Map<FlameEntity.Variant, ResourceLocation> TEXTURES_MAGIC = ImmutableMap.of(
            FlameEntity.Variant.TYPE1, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides1.png"),
            FlameEntity.Variant.TYPE2, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides2.png"),
            FlameEntity.Variant.TYPE3, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides3.png"),
            FlameEntity.Variant.TYPE4, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides4.png"),
            FlameEntity.Variant.TYPE5, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides5.png"),
            FlameEntity.Variant.TYPE6, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides6.png"),
            FlameEntity.Variant.TYPE7, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides7.png"),
            FlameEntity.Variant.TYPE8, new ResourceLocation("lategamegolems", "textures/entity/magicflamesides8.png"));

    @Override
    public void m_7392_(FlameEntity flameEntity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light)
    {
        // Size follows 140 + 0.1·t³ for t = f_19797_ and for t + 1, combined by Mth.m_14179_ with
        // partialTick and scaled by 0.0025. At t = 0 both ends are about 0.35; at t = 10 they are
        // 240 → 0.6 and 273.1 → about 0.683, so growth speeds up each tick.
        float sizeOLD = 140.0F + flameEntity.f_19797_ * flameEntity.f_19797_ * flameEntity.f_19797_ * 0.1F;
        float sizeNEW = 140.0F + (flameEntity.f_19797_+1) * (flameEntity.f_19797_+1) * (flameEntity.f_19797_+1) * 0.1F;
        float size = Mth.m_14179_(partialTick, sizeOLD, sizeNEW) * 0.0025F;

        poseStack.m_85836_();
        poseStack.m_85845_(this.f_114476_.m_114470_());

        // The glow's half-width is 2.5 × size and the flame's is 2.0 × size, so the glow reaches a
        // quarter further out: at size 0.6 that is 1.5 against 1.2.
        float sizeFactor = 2.5F;

        // Both branches draw the same two quads and differ only in the glow texture, the glow tint
        // and which flame texture map is read.
        if(flameEntity.m_20088_().m_135370_(FlameEntity.MAGIC))
        {
            FlameRenderer.render2D(poseStack, bufferSource.m_6299_(RenderType.m_110485_(GLOW_LOCATION_MAGIC)), 0.0F, 0.9F, 1.0F, 0.15F, -size * sizeFactor, size * sizeFactor, -size * sizeFactor, size * sizeFactor, 0.0F, 1.0F, 0.0F, 1.0F);
            sizeFactor = 2.0F;
            FlameRenderer.render2D(poseStack, bufferSource.m_6299_(LaserBeamRenderType.rendertypeFlamer(TEXTURES_MAGIC.get(flameEntity.getVariant()))), 1.0F, 1.0F, 1.0F, 1.0F, -size * sizeFactor, size * sizeFactor, -size * sizeFactor, size * sizeFactor, 0.0F, 1.0F, 0.0F, 1.0F);
        }
        else
        {
            FlameRenderer.render2D(poseStack, bufferSource.m_6299_(RenderType.m_110485_(GLOW_LOCATION)), 1.0F, 0.5F, 0.0F, 0.15F, -size * sizeFactor, size * sizeFactor, -size * sizeFactor, size * sizeFactor, 0.0F, 1.0F, 0.0F, 1.0F);
            sizeFactor = 2.0F;
            FlameRenderer.render2D(poseStack, bufferSource.m_6299_(LaserBeamRenderType.rendertypeFlamer(TEXTURES.get(flameEntity.getVariant()))), 1.0F, 1.0F, 1.0F, 1.0F, -size * sizeFactor, size * sizeFactor, -size * sizeFactor, size * sizeFactor, 0.0F, 1.0F, 0.0F, 1.0F);
        }
        poseStack.m_85849_();
    }

    /**
     * One flat square at z = 0 from the current pose; minZ and maxZ are both 0, so renderQuad's
     * corners differ only in X and Y.
     */
    private static void render2D(PoseStack poseStack, VertexConsumer consumer, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minU, float maxU, float minV, float maxV)
    {
        PoseStack.Pose entry = poseStack.m_85850_();
        Matrix4f transform = entry.m_85861_();
        Matrix3f normals = entry.m_85864_();

        FlameRenderer.renderQuad(transform, normals, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, 0.0F, 0.0F);
    }

    /**
     * Corners go (maxX, minY), (minX, minY), (minX, maxY), (maxX, maxY), once round the rectangle,
     * and U runs from minU at maxX to maxU at minX, so the texture is mirrored across X.
     */
    private static void renderQuad(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ)
    {
        FlameRenderer.addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, maxX, minY, maxZ);
        FlameRenderer.addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, minY, minZ);
        FlameRenderer.addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, minX, maxY, minZ);
        FlameRenderer.addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, maxY, maxZ);
    }

    /**
     * All vertices share the constant light 15728880, the OverlayTexture.f_118083_ overlay and the
     * normal (0, 1, 0).
     */
    private static void addVertex(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float u, float v, float red, float green, float blue, float alpha, float x, float y, float z)
    {
        consumer.m_85982_(pose, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_85977_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    /**
     * Returns null; both textures in use are handed straight to the render types in m_7392_.
     */
    @Override
    public ResourceLocation m_5478_(FlameEntity flameEntity)
    {
        return null;
    }
}
