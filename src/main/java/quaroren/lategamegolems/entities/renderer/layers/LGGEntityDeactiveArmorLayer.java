/*
 * Armor layer for LGGEntityDeactive, following the same bone-visibility and texture-pass steps as
 * LGGEntityArmorLayer but on lgg_entity_deactive.geo.json. When armor is worn it draws two passes
 * in turn: the tier's armor texture, then CRACK_LAYER, so the crack texture lands over the armor.
 * The ammo-box bone and the ammo pass follow hasMinigun. The armor bones' hidden flags are set on
 * every call where m_20145_ returns false, because those flags persist on the model's bones.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class LGGEntityDeactiveArmorLayer extends GeoLayerRenderer<LGGEntityDeactive> {
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity_deactive.geo.json");
    /**
     * Keyed by LGGEntityDeactive's own LGGArmor enum, with the same four tier textures as the
     * active layer and no entry for NONE.
     */
    private static final Map<LGGEntityDeactive.LGGArmor, ResourceLocation> armorTextures = ImmutableMap.of(
            LGGEntityDeactive.LGGArmor.IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"),
            LGGEntityDeactive.LGGArmor.EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"),
            LGGEntityDeactive.LGGArmor.DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"),
            LGGEntityDeactive.LGGArmor.NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png"));
    /**
     * Drawn only together with armor, so an unarmored deactive golem gets neither the armor pass
     * nor this one.
     */
    public static final ResourceLocation CRACK_LAYER = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_deactive_layer.png");
    private static final ResourceLocation AMMO_TEXTURE = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_ammo.png");
    public LGGEntityDeactiveArmorLayer(IGeoRenderer<LGGEntityDeactive> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntityDeactive animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing below runs while m_20145_ returns true, so the bone flags keep the values from
        // the last visible call.
        if(!animatable.m_20145_()) {
        LGGEntityDeactive.LGGArmor lggArmor = animatable.getLGGEntityArmor();
        GeoModel model = this.getEntityModel().getModel(MODEL);
        // Bones are looked up by name in the deactive model, and Optional.get throws
        // NoSuchElementException if any of them is missing.
        IBone chestArmor = model.getBone("chest_armor").get();
        IBone torsoArmor = model.getBone("torso_armor").get();
        IBone headArmor = model.getBone("head_armor").get();
        IBone rightArmArmor = model.getBone("right_arm_armor").get();
        IBone leftArmArmor = model.getBone("left_arm_armor").get();
        IBone leftLegArmor = model.getBone("left_leg_armor").get();
        IBone rightLegArmor = model.getBone("right_leg_armor").get();

        IBone ammobox = model.getBone("ammobox").get();
        // Rewritten on each visible call because the hidden flag stays on the bone between frames.
        ammobox.setHidden(!animatable.hasMinigun());
        if(animatable.hasMinigun()) {
            RenderType ammoRenderType = RenderType.m_110431_(AMMO_TEXTURE);
            // Runs before the armor bones are updated below, so it sees the flags left by the
            // previous call.
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, ammoRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(ammoRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
        // When armor is present, every armor bone is shown first and then the armor and crack
        // passes are drawn.
        if(lggArmor != LGGEntityDeactive.LGGArmor.NONE) {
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
            // Both render types are built first, and the armor pass is issued before the crack
            // pass so the crack texture is drawn after it on the same geometry. For example,
            // EMERALD draws the emerald armor texture and then lgg_entity_deactive_layer.png.
            RenderType crackRenderType = RenderType.m_110431_(CRACK_LAYER);
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, armorRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(armorRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, crackRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(crackRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
        } else{
            // With no armor, this hides the armor bones that an earlier armored call may have left
            // visible, and no texture pass is drawn.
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

    }
}
