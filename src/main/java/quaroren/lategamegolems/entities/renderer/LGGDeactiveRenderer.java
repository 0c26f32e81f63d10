/*
 * Renders the deactive golem entity with GeckoLib and attaches the items in its inventory to named
 * model bones. Each frame, renderEarly reads the hand weapon and the two special-weapon slots into
 * fields, and it hides or shows the right arm. The bone callbacks (getHeldItemForBone,
 * getCameraTransformForItemAtBone, preRenderItem) then read those fields to decide which stack
 * goes on which bone and how it is posed. These callbacks depend on renderEarly having run earlier
 * in the same frame.
 */
package quaroren.lategamegolems.entities.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.Objects;

import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.models.LGGEntityDeactiveModel;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityDeactiveArmorLayer;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class LGGDeactiveRenderer extends ExtendedGeoEntityRenderer<LGGEntityDeactive> {
    /**
     * Stacks captured by renderEarly and read by the bone callbacks later in the same frame; they
     * stay null until the first renderEarly call.
     */
    protected ItemStack weapon;

    protected ItemStack specialWeapon;
    protected ItemStack specialWeapon2;
    /**
     * Bone names matched against the boneName argument of the callbacks; RIGHT_ARM is also fetched
     * directly with getBone.
     */
    private static final String LEFT_HAND = "left_hand_slot";
    private static final String RIGHT_HAND = "right_hand_slot";
    private static final String RIGHT_ARM = "right_arm1";



    private static final String UPPER_BODY_RIGHT = "right_upper_body";

    private static final String UPPER_BODY_LEFT = "left_upper_body";

    private static final String RIGHT_SHOULDER = "right_shoulder";

    private static final String LEFT_SHOULDER = "left_shoulder";

    public LGGDeactiveRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LGGEntityDeactiveModel());
        this.f_114477_ = 1f;
        // Adds the armor layer, which is drawn with this renderer as its parent.
        this.addLayer(new LGGEntityDeactiveArmorLayer(this));
    }


    @Override
    public void renderEarly(LGGEntityDeactive animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // Inventory slots: 7 holds the hand weapon, 2 and 3 the special weapons
        weapon = animatable.getItem(LGGEntityDeactive.SLOT_WEAPON);
        ItemStack specialWeapon = animatable.getItem(LGGEntityDeactive.SLOT_SPECIAL_WEAPON);
        ItemStack specialWeapon2 = animatable.getItem(LGGEntityDeactive.SLOT_SPECIAL_WEAPON_2);

        // The arm is set explicitly in both branches on every frame, so it shows again once
        // neither special slot carries the heavy remove-arm tag.
        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG) || specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG)) {
            this.modelProvider.getBone(RIGHT_ARM).setHidden(true);
        } else {
            this.modelProvider.getBone(RIGHT_ARM).setHidden(false);
        }


        // The locals above shadow these fields; they are copied here so that getHeldItemForBone
        // sees this frame's stacks.
        this.specialWeapon = specialWeapon;
        this.specialWeapon2 = specialWeapon2;

    }
    /**
     * Returns false for every bone, so no bone counts as an armor bone.
     */
    protected boolean isArmorBone(GeoBone bone) {
        return false;
    }

    @Override
    @Nullable
    protected ResourceLocation getTextureForBone(String boneName, LGGEntityDeactive creatureEntity) {
        // Returns null for every bone, so no bone gets its own texture.
        return null;
    }


    @Override
    @Nullable
    protected ItemStack getHeldItemForBone(String boneName, LGGEntityDeactive animatable) {

        // Checks run in order and the first match wins. Two plain flamers in the right hand become
        // one heavy flamer. A magic flamer in either slot, paired with a magic or plain flamer in
        // the other, becomes a heavy magic flamer. The single stacks are never shown there in
        // these cases.
        if(specialWeapon2.m_150930_(Registration.LGG_FLAMER.get()) && specialWeapon.m_150930_(Registration.LGG_FLAMER.get()) && Objects.equals(boneName, RIGHT_HAND))
            return Registration.LGG_HEAVY_FLAMER.get().m_7968_();
        if(specialWeapon2.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) && (specialWeapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get())  || specialWeapon.m_150930_(Registration.LGG_FLAMER.get())) && Objects.equals(boneName, RIGHT_HAND))
            return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
        if(specialWeapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get()) && (specialWeapon2.m_150930_(Registration.LGG_FLAMER_MAGIC.get())  || specialWeapon2.m_150930_(Registration.LGG_FLAMER.get())) && Objects.equals(boneName, RIGHT_HAND))
            return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();

        // If both slots carry the arm tag, slot 2 wins the right hand and slot 1 is not drawn
        // there.
        if(specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(boneName, RIGHT_HAND))
            return specialWeapon2;
        if(specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(boneName, RIGHT_HAND))
            return specialWeapon;

        // Here the priority reverses: slot 1 wins the right upper body over slot 2.
        if(specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(boneName, UPPER_BODY_RIGHT))
            return specialWeapon;

        if(specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(boneName, UPPER_BODY_RIGHT))
            return specialWeapon2;

        // Each slot has a fixed shoulder. Slot 1 goes only to the right shoulder and slot 2 only
        // to the left, so two shoulder weapons can show at once.
        if(specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(boneName, RIGHT_SHOULDER))
            return specialWeapon;

        if(specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(boneName, LEFT_SHOULDER))
            return specialWeapon2;


        // The left hand always returns the weapon stack, even when that slot is empty.
        if(Objects.equals(boneName, LEFT_HAND)){
            return weapon;
        }

        // Null for any other bone, so nothing is attached there.
        return null;
    }




    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        ItemTransforms.TransformType transformType;
        // The upper body bones have no case here, so heavy upper-body weapons use NONE. Both
        // shoulders share GROUND.
        switch (boneName) {
            case LEFT_HAND:
                transformType = ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;
                break;
            case RIGHT_HAND:
                transformType = ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                break;
            case RIGHT_SHOULDER:
            case LEFT_SHOULDER:
                transformType = ItemTransforms.TransformType.GROUND;
                break;
            default:
                transformType = ItemTransforms.TransformType.NONE;
                break;
        }

        return transformType;
    }



    @Override
    @Nullable
    protected BlockState getHeldBlockForBone(String boneName, LGGEntityDeactive animatable) {
        // Returns null for every bone, so no blocks are attached and the block hooks below have
        // nothing to act on.
        switch (boneName) {
            default:
                return null;
        }
    }


    @Override
    protected void preRenderItem(PoseStack poseStack, ItemStack item, String boneName, LGGEntityDeactive currentEntity, IBone bone) {
        // The checks are separate ifs, not else-ifs, so an item that matches several of them gets
        // every matching call, in order. For example, a spear gets the weapon-tag calls and then
        // the spear calls.
        if (item.m_204117_(Registration.LGG_WEAPON_TAG)) {
            poseStack.m_85837_(0.00, -0.02, -0.1);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90));
            if (item.m_204117_(Registration.LGG_SPEAR_TAG)) {
                // Spears get a y factor of 1.8 against 1.25 on x and z, then a further -0.1 on y.
                poseStack.m_85841_(1.25f, 1.8f, 1.25f);
                poseStack.m_85837_(0.00, -0.1, 0);
            }
        }
        if (item.m_150930_(Registration.LGG_SHIELD.get())) {
            poseStack.m_85837_(-0.025, 0.55, -0.3);
        }

        if (item.m_150930_(Registration.LGG_FLAMER.get())) {
            poseStack.m_85837_(0.0, 0.42, -0.2);
            poseStack.m_85841_(1.2f, 1.2f, 1.2f);

            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }
        // Heavy flamers share the plain flamer's calls except the third argument of m_85837_,
        // which is 0.4 instead of -0.2.
        if (item.m_150930_(Registration.LGG_HEAVY_FLAMER.get())) {
            poseStack.m_85837_(0.0, 0.42, 0.4);
            poseStack.m_85841_(1.2f, 1.2f, 1.2f);

            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }

        if (item.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
            poseStack.m_85837_(0.0, 0.42, -0.2);
            poseStack.m_85841_(1.2f, 1.2f, 1.2f);

            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }
        if (item.m_150930_(Registration.LGG_HEAVY_FLAMER_MAGIC.get())) {
            poseStack.m_85837_(0.0, 0.42, 0.4);
            poseStack.m_85841_(1.2f, 1.2f, 1.2f);

            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }
        if (item.m_150930_(Registration.LGG_MINIGUN.get())) {
            poseStack.m_85837_(0.14, -0.978, -0.408);

        }

        // This runs after any item-specific block, so a tagged shoulder item also gets the earlier
        // calls if it matches them.
        if (item.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG)) {
            poseStack.m_85837_(0.00, 0.5, -0.05);
        }

    }



    @Override
    protected void preRenderBlock(PoseStack poseStack, BlockState block, String boneName, LGGEntityDeactive currentEntity) {

    }


    /**
     * Nothing is undone after an item, so preRenderItem relies on the caller to scope its pose
     * changes.
     */
    @Override
    protected void postRenderItem(PoseStack poseStack, ItemStack item, String boneName, LGGEntityDeactive currentEntity, IBone bone) {
    }

    @Override
    protected void postRenderBlock(PoseStack poseStack, BlockState block, String boneName, LGGEntityDeactive currentEntity) {
    }
}
