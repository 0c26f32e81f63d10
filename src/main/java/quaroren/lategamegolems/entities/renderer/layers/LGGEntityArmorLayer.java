/*
 * Shows or hides the armor and ammo-box bones of the LGGEntity model and draws extra passes over
 * it. Visibility is stored on the bones of the GeoModel fetched by resource location, so a flag
 * set here stays until it is changed. For that reason the flags are set again on every call where
 * m_20145_ returns false. A golem with a minigun gets an ammo-texture pass, and a golem with any
 * LGGArmor other than NONE gets a pass with that tier's armor texture.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class LGGEntityArmorLayer extends GeoLayerRenderer<LGGEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity.geo.json");
    private static final ResourceLocation AMMO_TEXTURE = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_ammo.png");
    /**
     * One texture per armor tier, with no entry for NONE; render looks up a texture only after
     * ruling NONE out.
     */
    private static final Map<LGGEntity.LGGArmor, ResourceLocation> armorTextures = ImmutableMap.of(
            LGGEntity.LGGArmor.IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"),
            LGGEntity.LGGArmor.EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"),
            LGGEntity.LGGArmor.DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"),
            LGGEntity.LGGArmor.NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png"));

    public LGGEntityArmorLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntity animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Balanced by m_85849_ at the very end, outside the visibility check.
        matrixStackIn.m_85836_();
        if(!animatable.m_20145_()) {
        LGGEntity.LGGArmor lggArmor = animatable.getLGGEntityArmor();
        GeoModel model = this.getEntityModel().getModel(MODEL);
        // Each bone must exist in lgg_entity.geo.json, because Optional.get throws
        // NoSuchElementException when getBone finds no bone with that name.
        IBone chestArmor = model.getBone("chest_armor").get();
        IBone torsoArmor = model.getBone("torso_armor").get();
        IBone headArmor = model.getBone("head_armor").get();
        IBone rightArmArmor = model.getBone("right_arm_armor").get();
        IBone leftArmArmor = model.getBone("left_arm_armor").get();
        IBone leftLegArmor = model.getBone("left_leg_armor").get();
        IBone rightLegArmor = model.getBone("right_leg_armor").get();

        IBone ammobox = model.getBone("ammobox").get();
        // Written on every visible call because the flag stays on the bone between frames, so a
        // golem that loses its minigun has the box hidden again here.
        ammobox.setHidden(!animatable.hasMinigun());
        if(animatable.hasMinigun()) {
            RenderType ammoRenderType = RenderType.m_110431_(AMMO_TEXTURE);
            // This pass runs before the armor bones are shown or hidden below, so it draws them
            // with whatever flags the previous call left.
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, ammoRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(ammoRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
        // For example, IRON shows all armor bones and renders the model with
        // lgg_entity_armor_iron.png, while NONE takes the else branch and draws no armor pass.
        if(lggArmor != LGGEntity.LGGArmor.NONE) {
            // A bone is changed only when its flag differs from the target, so bones that are
            // already visible are left as they are.
            if (chestArmor.isHidden()) {
                chestArmor.setHidden(false);
            }
            if (torsoArmor.isHidden()) {
                torsoArmor.setHidden(false);
            }
            if (headArmor.isHidden()) {
                headArmor.setHidden(false);
            }
            if (rightArmArmor.isHidden()) {
                rightArmArmor.setHidden(false);
            }
            if (leftArmArmor.isHidden()) {
                leftArmArmor.setHidden(false);
            }
            if (leftLegArmor.isHidden()) {
                leftLegArmor.setHidden(false);
            }
            if (leftLegArmor.isHidden()) {
                leftLegArmor.setHidden(false);
            }
            if (rightLegArmor.isHidden()) {
                rightLegArmor.setHidden(false);
            }
            ResourceLocation resourceLocation = armorTextures.get(lggArmor);
            RenderType armorRenderType = RenderType.m_110431_(resourceLocation);
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, armorRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(armorRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
        } else{
            // Hides the armor bones again, because an earlier call with armor may have left them
            // visible on the model.
            if (!chestArmor.isHidden()) {
                chestArmor.setHidden(true);
            }
            if (!torsoArmor.isHidden()) {
                torsoArmor.setHidden(true);
            }
            if (!headArmor.isHidden()) {
                headArmor.setHidden(true);
            }
            if (!rightArmArmor.isHidden()) {
                rightArmArmor.setHidden(true);
            }
            if (!leftArmArmor.isHidden()) {
                leftArmArmor.setHidden(true);
            }
            if (!leftLegArmor.isHidden()) {
                leftLegArmor.setHidden(true);
            }
            if (!leftLegArmor.isHidden()) {
                leftLegArmor.setHidden(true);
            }
            if (!rightLegArmor.isHidden()) {
                rightLegArmor.setHidden(true);
            }
        }
        }
        matrixStackIn.m_85849_();
    }
}
