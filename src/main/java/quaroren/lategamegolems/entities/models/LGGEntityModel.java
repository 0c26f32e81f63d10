/*
 * Animates the LGGEntity GeckoLib model by setting bone rotations by hand after the superclass
 * animation step, and points it at three fixed asset paths that ignore the entity. Legs and head
 * follow the event's limb swing and the EntityModelData head angles. Each arm takes one pose
 * chosen from the entity's equipment flags and attack tick, and the shoulder bones turn with the
 * head and spread apart according to the current attack target. All angles are in radians.
 */
package quaroren.lategamegolems.entities.models;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class LGGEntityModel extends AnimatedTickingGeoModel<LGGEntity>
{
    @Override
    public void setCustomAnimations(LGGEntity lggEntity, int instanceId, AnimationEvent animationEvent)
    {
        super.setCustomAnimations(lggEntity, instanceId, animationEvent);
        // Each name has to match a bone in lgg_entity.geo.json, because the results are
        // dereferenced below without a null check.
        IBone rightArm = this.getAnimationProcessor().getBone("right_arm");
        IBone leftArm = this.getAnimationProcessor().getBone("left_arm");
        IBone rightLeg = this.getAnimationProcessor().getBone("right_leg");
        IBone leftLeg = this.getAnimationProcessor().getBone("left_leg");
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone rightShoulder = this.getAnimationProcessor().getBone("right_shoulder");
        IBone leftShoulder = this.getAnimationProcessor().getBone("left_shoulder");
        IBone rightUpperBody = this.getAnimationProcessor().getBone("right_upper_body");

        // The legs take the same term with opposite sign, so they swing against each other, and
        // multiplying by the limb swing amount keeps both at 0 when that amount is 0.
        rightLeg.setRotationX(-1.5F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F) * animationEvent.getLimbSwingAmount());
        leftLeg.setRotationX(1.5F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F) * animationEvent.getLimbSwingAmount());
        rightLeg.setRotationY(0.0F);
        leftLeg.setRotationY(0.0F);

        EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);

        // Converts degrees to radians: a head pitch of 30 gives 30 × π/180 ≈ 0.524.
        head.setRotationX(extraData.headPitch * ((float)Math.PI / 180F));
        head.setRotationY(extraData.netHeadYaw * ((float)Math.PI / 180F));

        int attackAnimationTick = lggEntity.m_28874_();

        // A weapon outranks the attack tick for the left arm, so with a weapon the arm only sways
        // with walking even while attackAnimationTick is above 0.
        if(lggEntity.hasWeapon())
        {
            leftArm.setRotationX((0.2F - 0.2F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F) )* animationEvent.getLimbSwingAmount());
        }
        else if (attackAnimationTick > 0)
        {
            leftArm.setRotationX(2.0F - 1.5F * Mth.m_14156_(attackAnimationTick - animationEvent.getPartialTick(), 10.0F));
        }
        else
        {
            leftArm.setRotationX((-0.2F - 1.5F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F)) * animationEvent.getLimbSwingAmount());
        }

        // The right arm takes the first match of shield, flamer, minigun, attack tick, then
        // walking; the minigun case turns right_upper_body and sets no rightArm rotation.
        if(lggEntity.hasShield())
        {
            rightArm.setRotationX(-0.2F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F)  * animationEvent.getLimbSwingAmount());
        }
        else if(lggEntity.hasFlamer())
        {
            // 0.13962634 rad is about 8 degrees of yaw, and the X rotation follows head pitch plus
            // 3 degrees, so the flamer tracks the head with a small walking sway on top.
            rightArm.setRotationY(0.13962634F);
            rightArm.setRotationX( ((extraData.headPitch + 3.0F) * ((float)Math.PI / 180F)) + -0.2F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F)  * animationEvent.getLimbSwingAmount());
        }
        else if(lggEntity.hasMinigun())
        {
            rightUpperBody.setRotationX(extraData.headPitch * 0.5F * ((float)Math.PI / 180F));
        }
        else if (attackAnimationTick > 0 && !lggEntity.hasWeapon())
        {
            rightArm.setRotationX(2.0F - 1.5F * Mth.m_14156_(attackAnimationTick - animationEvent.getPartialTick(), 10.0F));
        }
        else
        {
            rightArm.setRotationX((-0.2F + 1.5F * Mth.m_14156_(animationEvent.getLimbSwing(), 13.0F)) * animationEvent.getLimbSwingAmount());
        }

        if(lggEntity.shouldAnimateShoulderWeapon())
        {
            float rad90  =  0.0F;
            if(lggEntity.getActiveAttackTarget() != null)
            {
                // With no target rad90 stays 0; otherwise the m_20270_ value to the target is
                // divided by 100, taken from 1 and scaled by 1.571, so 50 gives rad90 ≈ 0.786, 100
                // gives 0 and anything above 100 makes it negative.
                float d = (float) lggEntity.m_20270_(lggEntity.getActiveAttackTarget()) / 100.0F;
                d = 1.0F-d;

                rad90 =  1.571F * d;
            }

            rightShoulder.setRotationX(extraData.headPitch * 0.5F * ((float)Math.PI / 180F));
            leftShoulder.setRotationX(extraData.headPitch * 0.5F * ((float)Math.PI / 180F));

            // rad90 is added on the right and subtracted on the left so the shoulders spread
            // symmetrically, and 0.3 damps the whole yaw: yaw 0 with rad90 0.786 gives ±0.236.
            rightShoulder.setRotationY((extraData.netHeadYaw * ((float)Math.PI / 180F) + rad90) * 0.3F);
            leftShoulder.setRotationY((extraData.netHeadYaw * ((float)Math.PI / 180F) - rad90) * 0.3F);
        }
    }

    @Override
    public ResourceLocation getModelLocation(LGGEntity object)
    {
        return new ResourceLocation("lategamegolems", "geo/lgg_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LGGEntity object)
    {
        return new ResourceLocation("lategamegolems", "textures/entity/lgg_entity.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LGGEntity animatable)
    {
        return new ResourceLocation("lategamegolems", "animations/lgg_entity.animation.json");
    }
}
