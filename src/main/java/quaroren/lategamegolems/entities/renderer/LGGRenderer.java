/*
 * Draws the golem through a GeckoLib extended entity renderer, attaching its equipped items to
 * named model bones and drawing a laser beam from a shoulder weapon toward the golem's attack
 * target. Each frame, renderEarly caches the three weapon stacks and hides the right-arm bone when
 * a heavy weapon needs it gone. getHeldItemForBone then maps bone names to those cached stacks,
 * swapping in a heavy flamer when both special slots hold flamers. preRenderItem places each item
 * and, for shoulder weapons, records the current target. renderItemStack reads that record to draw
 * two nested beam boxes, built by the static quad helpers, before drawing the item.
 */
package quaroren.lategamegolems.entities.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.Objects;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.models.LGGEntityModel;
import quaroren.lategamegolems.entities.renderer.layers.LGGEnityCrackinessLayer;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityArmorLayer;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityEyesLayer;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class LGGRenderer extends ExtendedGeoEntityRenderer<LGGEntity> {

    /**
     * Stack from the weapon slot, recached by renderEarly each frame and shown only on the
     * left-hand bone.
     */
    protected ItemStack weapon;
    /**
     * Stacks from the two special-weapon slots, recached by renderEarly. getHeldItemForBone
     * dereferences them without a null check, so it needs renderEarly to have run first.
     */
    protected ItemStack specialWeapon, specialWeapon2;

    private static final String LEFT_HAND =  "left_hand_slot";
    private static final String RIGHT_HAND =  "right_hand_slot";
    private static final String RIGHT_ARM = "right_arm1";
    private static final String UPPER_BODY_RIGHT = "right_upper_body";
    private static final String UPPER_BODY_LEFT = "left_upper_body";
    private static final String RIGHT_SHOULDER = "right_shoulder";
    private static final String LEFT_SHOULDER = "left_shoulder";

    /**
     * Texture passed to the laser render type for both beam boxes.
     */
    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");

    public LGGRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LGGEntityModel());
        this.f_114477_ = 1.0F;

        // Layers are added in this order: eyes, armour, then crackiness.
        this.addLayer(new LGGEntityEyesLayer(this));
        this.addLayer(new LGGEntityArmorLayer(this));
        this.addLayer(new LGGEnityCrackinessLayer(this));
    }

    /**
     * Emits an open box from the given bounds: one top face at maxY plus four side faces, with no
     * bottom face. Each side is a renderQuad call with one axis collapsed, for example minZ to
     * minZ for the face lying in the plane z = minZ. All faces share the same colour and UV
     * rectangle.
     */
    private static void renderPart(PoseStack poseStack, VertexConsumer consumer,
                                   float red,  float green, float blue, float alpha,
                                   float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();
        // The top face needs its own helper because renderQuad varies y between its two edges and
        // cannot lie flat in one y plane.
        renderQuadTop(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, maxY, minZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, minZ, minZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, minX, minY, maxY, minZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, maxZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, maxX, maxX, minY, maxY, minZ, maxZ);
    }
    /**
     * Emits two crossed planes through the local origin, one in the plane z = 0 and one in the
     * plane x = 0, rather than a closed box.
     */
    private static void renderCrossPart(PoseStack poseStack, VertexConsumer consumer,
                                        float red,  float green, float blue, float alpha,
                                        float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, 0.0f, 0.0f);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, 0.0f, 0.0f, minY, maxY, minZ, maxZ);
    }

    /**
     * Emits four vertices running from (maxX, minY, maxZ) to (minX, minY, minZ) and up to the
     * max-Y edge. A quad becomes a vertical plane when the caller passes the same value for the
     * min and max of x or of z. U is mirrored against x, so minU lands on the maxX edge.
     */
    private static void renderQuad(Matrix4f matrix4f, Matrix3f matrix3f, VertexConsumer consumer, float minU,  float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ) {
        addVertex(matrix4f, matrix3f, consumer, minU, maxV, red, green, blue, alpha, maxX, minY, maxZ);
        addVertex(matrix4f, matrix3f, consumer, maxU, maxV, red, green, blue, alpha, minX, minY, minZ);
        addVertex(matrix4f, matrix3f, consumer, maxU, minV, red, green, blue, alpha, minX, maxY, minZ);
        addVertex(matrix4f, matrix3f, consumer, minU, minV, red, green, blue, alpha, maxX, maxY, maxZ);
    }
    /**
     * Emits a flat quad at height y covering the rectangle from minX to maxX and minZ to maxZ,
     * with its corners in order around the rectangle.
     */
    private static void renderQuadTop(Matrix4f matrix4f, Matrix3f matrix3f, VertexConsumer consumer, float minU,  float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float y, float minZ, float maxZ) {
        addVertex(matrix4f, matrix3f, consumer, maxU, maxV, red, green, blue, alpha, minX, y, minZ);
        addVertex(matrix4f, matrix3f, consumer, maxU, minV, red, green, blue, alpha, maxX, y, minZ);
        addVertex(matrix4f, matrix3f, consumer, minU, minV, red, green, blue, alpha, maxX, y, maxZ);
        addVertex(matrix4f, matrix3f, consumer, minU, maxV, red, green, blue, alpha, minX, y, maxZ);
    }

    private static void addVertex(Matrix4f matrix4f, Matrix3f matrix3f, VertexConsumer consumer, float u,  float v, float red, float green, float blue, float alpha, float x, float y, float z) {
        // Writes the position transformed by the pose matrix, then colour, then texture
        // coordinate. It writes a normal of (0, 1, 0) for every vertex regardless of which face it
        // belongs to, then ends the vertex.
        consumer.m_85982_(matrix4f, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public void renderEarly(LGGEntity animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialticks) {
        super.renderEarly(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialticks);
        // Caches the slot contents for later calls in this frame, chiefly getHeldItemForBone.
        weapon = animatable.getItem(LGGEntity.SLOT_WEAPON);
        ItemStack rightArmItem = animatable.getItem(LGGEntity.SLOT_SPECIAL_WEAPON);
        ItemStack leftArmItem = animatable.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2);
        // The right-arm bone is hidden if either special slot holds an item with the heavy
        // remove-arm tag. Otherwise it is unhidden explicitly, because the bone's hidden flag
        // would otherwise persist into later frames.
        if (leftArmItem.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG) || rightArmItem.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG))
            modelProvider.getBone(RIGHT_ARM).setHidden(true);
        else modelProvider.getBone(RIGHT_ARM).setHidden(false);
        // The SLOT_SPECIAL_WEAPON stack is stored as specialWeapon and the SLOT_SPECIAL_WEAPON_2
        // stack as specialWeapon2. The checks in getHeldItemForBone depend on this pairing.
        specialWeapon = rightArmItem;
        specialWeapon2 = leftArmItem;
    }

    @Override
    public void render(LGGEntity animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public boolean shouldShowName(LGGEntity golem) {
        // A golem that reports it should not display its name is never labelled, whatever the base
        // class would decide.
        if (!golem.shouldDisplayName()) {
            return false;
        } else {
            return super.shouldShowName(golem);
        }
    }

    @Override
    public boolean m_5523_(LGGEntity animatable, Frustum camera, double camX, double camY, double camZ) {
        // Ignores the frustum and camera coordinates and always answers true.
        return true;
    }

    protected boolean isArmorBone(GeoBone bone) {
        return false;
    }

    @Override
    @Nullable
    protected ResourceLocation getTextureForBone(String boneName, LGGEntity animatable) {
        return null;
    }

    @Override
    @Nullable
    protected ItemStack getHeldItemForBone(String boneName, LGGEntity animatable) {
        // The checks run in order and the first match wins. For RIGHT_HAND, two plain flamers
        // become one heavy flamer. A magic flamer in either special slot, paired with a magic or
        // plain flamer in the other, becomes the heavy magic flamer. Only after that does a single
        // arm-tagged weapon apply, with the second slot checked before the first.
        if (specialWeapon2.m_150930_(Registration.LGG_FLAMER.get()) && specialWeapon.m_150930_(Registration.LGG_FLAMER.get()) && Objects.equals(boneName, RIGHT_HAND)) {
            // A fresh default stack of the heavy item is returned, so nothing stored in the slots
            // is changed.
            return Registration.LGG_HEAVY_FLAMER.get().m_7968_();
        }
        if (specialWeapon2.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) && (specialWeapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) || specialWeapon.m_150930_(Registration.LGG_FLAMER.get())) && Objects.equals(boneName, RIGHT_HAND)) {
            return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
        }
        if (specialWeapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) && (specialWeapon2.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) || specialWeapon2.m_150930_(Registration.LGG_FLAMER.get())) && Objects.equals(boneName, RIGHT_HAND)) {
            return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
        }
        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(boneName, RIGHT_HAND))
            return specialWeapon2;
        if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(boneName, RIGHT_HAND))
            return specialWeapon;
        // On UPPER_BODY_RIGHT the first special slot takes priority over the second when both
        // carry the heavy upper-body tag.
        if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(boneName, UPPER_BODY_RIGHT))
            return specialWeapon;
        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(boneName, UPPER_BODY_RIGHT))
            return specialWeapon2;
        // Each shoulder bone reads from one fixed slot: the first slot fills the right shoulder
        // and the second fills the left. A shoulder-tagged item in the other slot does not move
        // across.
        if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(boneName, RIGHT_SHOULDER))
            return specialWeapon;
        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(boneName, LEFT_SHOULDER))
            return specialWeapon2;
        if (Objects.equals(boneName, LEFT_HAND))
            return weapon;
        // Any other bone holds nothing. This also covers the hands and shoulders when no rule
        // above matched.
        return null;
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack stack, String boneName) {
        ItemTransforms.TransformType transformType;
        // Hands use the matching third-person hand transform and both shoulders use the ground
        // transform. Any other bone, such as the upper-body bones, gets no transform.
        switch (boneName) {
            case LEFT_HAND -> transformType = ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;
            case RIGHT_HAND -> transformType = ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            case RIGHT_SHOULDER, LEFT_SHOULDER -> transformType = ItemTransforms.TransformType.GROUND;
            default -> transformType = ItemTransforms.TransformType.NONE;
        }
        return transformType;
    }


    @Override
    @Nullable
    protected BlockState getHeldBlockForBone(String boneName, LGGEntity animatable) {
        return null;
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, LGGEntity animatable, IBone bone) {
        // Adjustments stack: an item matching several checks below gets every matching offset,
        // scale and rotation, applied in the order written. A spear carries the weapon tag, so it
        // first receives the general weapon offset and -90 degree rotation, then its own stretch
        // and extra offset.
        if (item.m_204117_(Registration.LGG_WEAPON_TAG)) {
            stack.m_85837_(0D, -0.02D, -0.1D);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90f));
            if (item.m_204117_(Registration.LGG_SPEAR_TAG)) {
                stack.m_85841_(1.25f, 1.8F, 1.25F);
                stack.m_85837_(0D, -0.1D, 0D);
            }
        }
        if (item.m_150930_(Registration.LGG_SHIELD.get())) {
            stack.m_85837_(-0.025D, 0.55D, -0.3D);
        }
        if (item.m_150930_(Registration.LGG_FLAMER.get())) {
            stack.m_85837_(0D, 0.42D, -0.2D);
            stack.m_85841_(1.2f, 1.2F, 1.2F);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-150f));
        }
        if (item.m_150930_(Registration.LGG_HEAVY_FLAMER.get())) {
            // The heavy flamers use the same scale and -150 degree rotation as the single flamers,
            // but the third offset is 0.4 instead of -0.2.
            stack.m_85837_(0D, 0.42D, 0.4D);
            stack.m_85841_(1.2f, 1.2F, 1.2F);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-150f));
        }
        if (item.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
            stack.m_85837_(0D, 0.42D, -0.2D);
            stack.m_85841_(1.2f, 1.2F, 1.2F);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-150f));
        }
        if (item.m_150930_(Registration.LGG_HEAVY_FLAMER_MAGIC.get())) {
            stack.m_85837_(0D, 0.42D, 0.4D);
            stack.m_85841_(1.2f, 1.2F, 1.2F);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-150f));
        }
        if (item.m_150930_(Registration.LGG_MINIGUN.get())) {
            stack.m_85837_(0.14D, -0.978D, -0.408D);
        }
        // The target fields are rewritten whenever a shoulder-tagged item is prepared, so
        // renderItemStack only sees the state from the most recent shoulder item.
        if (item.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG)) {
            if (animatable.hasActiveAttackTarget()) {
                shoot = true;
                targetEntity = animatable.getActiveAttackTarget();
                lggEntity = animatable;
            } else {
                shoot = false;
                targetEntity = null;
                // Clearing both entity references as well as the flag keeps the beam from being
                // drawn toward a target from an earlier frame.
                lggEntity = null;
            }
            stack.m_85837_(0D, 0.5D, -0.05D);
        }
    }

    /**
     * Shared with renderItemStack: shoot and targetEntity gate the beam, and lggEntity supplies
     * the distance to the target.
     */
    private boolean shoot = false;
    private LGGEntity lggEntity = null;
    private Entity targetEntity = null;

    @Override
    protected void renderItemStack(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ItemStack stack, String boneName) {
        // The beam is drawn only for the laser item, and only while preRenderItem has recorded a
        // target.
        if (stack.m_150930_(Registration.LGG_LASER.get()) && targetEntity != null && shoot) {
            // The pose is pushed here and popped after both beam boxes, so the beam's offset and
            // rotation do not affect the item drawn by super.renderItemStack.
            poseStack.m_85836_();
            poseStack.m_85837_(0D, -0.35D, -0.3D);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90f));
            float length = 0.12F;
            float width = length;
            // The beam length is the golem-to-target distance at render time, so the beam
            // stretches or shrinks as the target moves.
            float height = this.lggEntity.m_20270_(targetEntity);
            float depth = length;
            // Inner white box: half-width and half-depth 0.12, running from 0 up to the distance
            // along the rotated axis.
            renderPart(poseStack, bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION)),
                    1f, 1f, 1f, 1f,
                    -width, width,
                    0, height,
                    -depth, depth,
                    0, 1,
                    0, 1
            );
            // The outer red box is twice as wide and 0.12 longer than the inner one. For a
            // distance of 5, the inner box spans 0.24 by 0.24 by 5 and the outer box spans 0.48 by
            // 0.48 by 5.12, enclosing the white core.
            height = height + length;
            width = width + width;
            depth = depth + depth;
            renderPart(poseStack, bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION)),
                    1f, 0f, 0f, 1f,
                    -width, width,
                    0, height,
                    -depth, depth,
                    0, 1,
                    0, 1
            );
            poseStack.m_85849_();
        }
        // The item itself is drawn in every case, whether or not a beam was drawn.
        super.renderItemStack(poseStack, bufferSource, packedLight, stack, boneName);
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState state, String boneName, LGGEntity animatable) {

    }

    @Override
    protected void postRenderItem(PoseStack stack, ItemStack item, String boneName, LGGEntity currentEntity, IBone bone) {

    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState state, String boneName, LGGEntity animatable) {

    }

    public boolean m_6512_(Entity animatable) {
        // Casts to LGGEntity, so passing any other entity type throws ClassCastException.
        return this.shouldShowName((LGGEntity)animatable);
    }

    @Override
    public void m_7392_(Entity animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Routes the generic entity call to the typed render method, which casts the same way.
        this.render((LGGEntity)animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

}
