// Replacement for GeckoLib 3 (library): entity renderer that animates and draws a geo model, its layers, and items held by bones.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

/** Extends the raw EntityRenderer: subclasses override m_7392_ and m_6512_ with Entity parameters. */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
    private final ItemRenderer itemRenderer;
    private T entity;
    private MultiBufferSource buffers;
    private boolean drawItems;

    protected ExtendedGeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
        this.itemRenderer = context.m_174025_();
    }

    public final boolean addLayer(GeoLayerRenderer<T> layer) { return layerRenderers.add(layer); }

    @Override public AnimatedGeoModel<T> getGeoModelProvider() { return modelProvider; }

    @Override public ResourceLocation m_5478_(Entity entity) { return modelProvider.getTextureLocation((T) entity); }

    @Override public boolean m_5523_(Entity entity, Frustum frustum, double camX, double camY, double camZ) {
        return m_5523_((T) entity, frustum, camX, camY, camZ);
    }

    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return super.m_5523_(entity, frustum, camX, camY, camZ);
    }

    @Override public void m_7392_(Entity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        render((T) entity, yaw, partialTick, poseStack, buffers, light);
    }

    /** Shown for a named entity. */
    public boolean shouldShowName(T entity) { return entity.m_8077_(); }

    /**
     * Runs the model's animations, then draws it turned to the body yaw, held items once, and the layers; then the name tag when shouldShowName answers true.
     * Limb swing is taken from the horizontal motion (amount min(1, 4 x speed), swing tickCount x amount).
     */
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
        float bodyYaw = Mth.m_14179_(partialTick, entity.f_20884_, entity.f_20883_);
        EntityModelData data = new EntityModelData();
        data.headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        data.netHeadYaw = entity.f_20885_ - bodyYaw;
        Vec3 motion = entity.m_20184_();
        // GeckoLib takes limb swing and its amount from the entity's walk animation position and
        // speed, lerped by the partial tick; this stub derives both from horizontal velocity
        // instead, so any horizontal motion counts, walking or not.
        float amount = (float) Math.min(1, 4 * Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_));
        float age = entity.f_19797_ + partialTick;
        modelProvider.setCustomAnimations(entity, entity.m_142049_(), new AnimationEvent<T>(age * amount, amount, partialTick, List.of(data)));
        poseStack.m_85836_();
        // GeckoLib's rotation step also tips a dying entity onto its side and turns a sleeping one
        // to its bed; this stub only turns the model to the body yaw.
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180 - bodyYaw));
        RenderType type = RenderType.m_110458_(m_5478_(entity));
        drawItems = true;
        // The overlay is always the no-overlay value here, so a hurt entity gets no red tint,
        // unlike GeckoLib, which packs an overlay from the hurt state.
        render(model, entity, partialTick, type, poseStack, buffers, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        drawItems = false;
        for (GeoLayerRenderer<T> layer : layerRenderers) {
            layer.render(poseStack, buffers, light, entity, age * amount, amount, partialTick, age, data.netHeadYaw, data.headPitch);
        }
        poseStack.m_85849_();
        // GeckoLib's shouldShowName also rules out entities too far from the camera, among other
        // checks; here a custom name alone decides whether the tag is drawn.
        if (shouldShowName(entity)) m_7649_(entity, entity.m_5446_(), poseStack, buffers, light);
    }

    @Override
    public void renderEarly(T animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer,
                            int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        entity = animatable;
        buffers = bufferSource;
    }

    /** A bone's texture (when given) is used for it and its children; items and blocks are handled in the model pass only. */
    @Override
    public void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                  float red, float green, float blue, float alpha) {
        if (bone.isHidden()) return;
        ItemStack item = drawItems ? getHeldItemForBone(bone.name, entity) : null;
        BlockState block = drawItems ? getHeldBlockForBone(bone.name, entity) : null;
        if (item != null || block != null) {
            poseStack.m_85836_();
            bone.transform(poseStack);
            poseStack.m_85837_(bone.pivotX / 16, bone.pivotY / 16, bone.pivotZ / 16);
            if (item != null) {
                preRenderItem(poseStack, item, bone.name, entity, bone);
                renderItemStack(poseStack, buffers, packedLight, item, bone.name);
                postRenderItem(poseStack, item, bone.name, entity, bone);
            } else {
                // Blocks are not drawn by the stand-in client; the hooks still run.
                preRenderBlock(poseStack, block, bone.name, entity);
                postRenderBlock(poseStack, block, bone.name, entity);
            }
            poseStack.m_85849_();
        }
        ResourceLocation texture = getTextureForBone(bone.name, entity);
        IGeoRenderer.super.renderRecursively(bone, poseStack, texture == null ? buffer : buffers.m_6299_(RenderType.m_110458_(texture)),
                packedLight, packedOverlay, red, green, blue, alpha);
    }

    /** Draws the stack as the entity holds it, with the bone's camera transform. */
    protected void renderItemStack(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ItemStack stack, String boneName) {
        itemRenderer.m_174269_(stack, getCameraTransformForItemAtBone(stack, boneName), packedLight, OverlayTexture.f_118083_,
                poseStack, bufferSource, entity.m_142049_());
    }

    protected abstract ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack stack, String boneName);

    protected abstract ResourceLocation getTextureForBone(String boneName, T animatable);

    protected abstract ItemStack getHeldItemForBone(String boneName, T animatable);

    protected abstract BlockState getHeldBlockForBone(String boneName, T animatable);

    protected abstract void preRenderItem(PoseStack poseStack, ItemStack stack, String boneName, T animatable, IBone bone);

    protected abstract void preRenderBlock(PoseStack poseStack, BlockState block, String boneName, T animatable);

    protected abstract void postRenderItem(PoseStack poseStack, ItemStack stack, String boneName, T animatable, IBone bone);

    protected abstract void postRenderBlock(PoseStack poseStack, BlockState block, String boneName, T animatable);
}
