/*
 * Draws each bullet as a small box turned by the entity's yaw and pitch and textured with the
 * laser image, and whenever the entity's f_19797_ equals 1 adds a flat muzzle-flash square whose
 * texture is picked by bulletEntity.muzzleFlash. Geometry goes through a chain of static helpers:
 * renderPart builds six faces and render2D one face, both through renderQuad or renderQuadTop,
 * which call addVertex with the current pose matrices. Colour, UVs and corner positions come from
 * the arguments, while light, overlay and normal are fixed inside addVertex.
 */
package quaroren.lategamegolems.entities.renderer;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.Map;

import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BulletRenderer extends EntityRenderer<BulletEntity>
{
    public BulletRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager);
    }

    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");
    /**
     * Keys run from 1 to 8. bulletEntity.muzzleFlash must fall in that range, because any other key
     * gives null.
     */
    private static final Map<Integer, ResourceLocation> TEXTURES = ImmutableMap.of(
            1, new ResourceLocation("lategamegolems", "textures/entity/minigunflash1.png"),
            2, new ResourceLocation("lategamegolems", "textures/entity/minigunflash2.png"),
            3, new ResourceLocation("lategamegolems", "textures/entity/minigunflash3.png"),
            4, new ResourceLocation("lategamegolems", "textures/entity/minigunflash4.png"),
            5, new ResourceLocation("lategamegolems", "textures/entity/minigunflash5.png"),
            6, new ResourceLocation("lategamegolems", "textures/entity/minigunflash6.png"),
            7, new ResourceLocation("lategamegolems", "textures/entity/minigunflash7.png"),
            8, new ResourceLocation("lategamegolems", "textures/entity/minigunflash8.png"));

    /**
     * The body and the flash use separate pose blocks: the body turns by entityYaw and the
     * entity's m_146909_ value, while the flash takes its rotation from this.f_114476_ instead.
     * Both apply the same 0.14 offset so the flash sits on the body.
     */
    @Override
    public void m_7392_(BulletEntity bulletEntity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light)
    {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, 0.14F, 0.0D);
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(entityYaw));
        poseStack.m_85845_(Vector3f.f_122222_.m_122240_(bulletEntity.m_146909_()));
        // Half-extents are 0.04 across X and Y and 0.2 along Z, giving a 0.08 × 0.08 × 0.4 box
        // around the offset point, tinted (1, 1, 0.5).
        float length = 0.2F;
        float height = 0.04F;
        BulletRenderer.renderPart(poseStack, bufferSource.m_6299_(RenderType.m_110458_(BEAM_LOCATION)), 1.0F, 1.0F, 0.5F, 1.0F, -height, height, -height, height, -length, length, 0.0F, 1.0F, 0.0F, 1.0F);
        poseStack.m_85849_();

        // The flash is drawn only when f_19797_ is exactly 1; at any other value the method ends
        // after the body.
        if(bulletEntity.f_19797_ == 1)
        {
            poseStack.m_85836_();
            poseStack.m_85837_(0.0D, 0.14F, 0.0D);
            poseStack.m_85845_(this.f_114476_.m_114470_());

            // height is reused as the flash half-size, making a 2 × 2 square, 25 times the body's
            // 0.08 width.
            height = 1.0F;
            BulletRenderer.render2D(poseStack, bufferSource.m_6299_(LaserBeamRenderType.muzzleFlash(TEXTURES.get(bulletEntity.muzzleFlash))), 1.0F, 1.0F, 1.0F, 1.0F, -height, height, -height, height, 0.0F, 1.0F, 0.0F, 1.0F);
            poseStack.m_85849_();
        }
    }

    /**
     * Emits one flat quad in the plane z = 0 by passing 0 for both Z bounds, so renderQuad's
     * corners vary only in X and Y.
     */
    private static void render2D(PoseStack poseStack, VertexConsumer consumer, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minU, float maxU, float minV, float maxV)
    {
        PoseStack.Pose entry = poseStack.m_85850_();
        Matrix4f transform = entry.m_85861_();
        Matrix3f normals = entry.m_85864_();

        BulletRenderer.renderQuad(transform, normals, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, 0.0F, 0.0F);
    }

    /**
     * Returns true for every frustum and camera position, so this check never hides a bullet.
     */
    @Override
    public boolean m_5523_(BulletEntity bulletEntity, Frustum frustum, double camX, double camY, double camZ)
    {
        return true;
    }

    /**
     * Builds a closed box: renderQuadTop at maxY and at minY with a fixed UV window of 0.4 to 0.7,
     * plus four sides from renderQuad, each flattened by passing equal bounds on one axis (minZ
     * twice, minX twice, maxZ twice, maxX twice).
     */
    private static void renderPart(PoseStack poseStack, VertexConsumer consumer, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV)
    {
        PoseStack.Pose entry = poseStack.m_85850_();
        Matrix4f transform = entry.m_85861_();
        Matrix3f normals = entry.m_85864_();
        BulletRenderer.renderQuadTop(transform, normals, consumer, 0.4F, 0.7F, 0.4F, 0.7F, red, green, blue, alpha, minX, maxX, maxY, minZ, maxZ);
        BulletRenderer.renderQuad(transform, normals, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, minZ, minZ);
        BulletRenderer.renderQuad(transform, normals, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, minX, minY, maxY, minZ, maxZ);
        BulletRenderer.renderQuad(transform, normals, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, maxZ, maxZ);
        BulletRenderer.renderQuad(transform, normals, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, maxX, maxX, minY, maxY, minZ, maxZ);
        BulletRenderer.renderQuadTop(transform, normals, consumer, 0.4F, 0.7F, 0.4F, 0.7F, red, green, blue, alpha, minX, maxX, minY, minZ, maxZ);
    }

    /**
     * Corners run (maxX, minY, maxZ), (minX, minY, minZ), (minX, maxY, minZ), (maxX, maxY, maxZ),
     * so X and Z change together. A face is flat in Z when minZ equals maxZ and flat in X when
     * minX equals maxX, and minU lands on the max edge, mirroring the texture.
     */
    private static void renderQuad(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ)
    {
        BulletRenderer.addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, maxX, minY, maxZ);
        BulletRenderer.addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, minY, minZ);
        BulletRenderer.addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, minX, maxY, minZ);
        BulletRenderer.addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, maxY, maxZ);
    }

    /**
     * Horizontal quad at height y covering minX to maxX by minZ to maxZ, with the corners going
     * once round the rectangle.
     */
    private static void renderQuadTop(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float y, float minZ, float maxZ)
    {
        BulletRenderer.addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, y, minZ);
        BulletRenderer.addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, maxX, y, minZ);
        BulletRenderer.addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, y, maxZ);
        BulletRenderer.addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, minX, y, maxZ);
    }

    /**
     * Every vertex gets the overlay OverlayTexture.f_118083_, the constant light 15728880 and the
     * normal (0, 1, 0) with the pose's normal matrix, whichever face it belongs to.
     */
    private static void addVertex(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float u, float v, float red, float green, float blue, float alpha, float x, float y, float z)
    {
        consumer.m_85982_(pose, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_85977_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(BulletEntity bulletEntity)
    {
        return null;
    }
}
