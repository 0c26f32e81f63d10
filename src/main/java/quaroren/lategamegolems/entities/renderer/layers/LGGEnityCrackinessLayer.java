/*
 * Draws a crack overlay on an LGGEntity by rendering the whole golem model a second time with a
 * crack texture chosen from the entity's Crackiness. The texture set depends on armor: golems with
 * LGGArmor NONE use crackTextures, and armored ones use armorCrackTextures. Nothing is drawn at
 * Crackiness NONE or while m_20145_ returns true.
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

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class LGGEnityCrackinessLayer extends GeoLayerRenderer<LGGEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity.geo.json");
    /**
     * Holds only LOW, MEDIUM and HIGH, with no entry for NONE; render rules out NONE before any
     * lookup, so get is never called with it.
     */
    private static final Map<LGGEntity.Crackiness, ResourceLocation> crackTextures = ImmutableMap.of(LGGEntity.Crackiness.LOW, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crack/lgg_crack_low.png"), LGGEntity.Crackiness.MEDIUM, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crack/lgg_crack_medium.png"), LGGEntity.Crackiness.HIGH, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_crack/lgg_crack_high.png"));
    /**
     * Same three keys as crackTextures, used when any LGGArmor other than NONE is worn; for
     * example, HIGH with NETHERITE picks lgg_crack_high_armor.png.
     */
    private static final Map<LGGEntity.Crackiness, ResourceLocation> armorCrackTextures = ImmutableMap.of(LGGEntity.Crackiness.LOW, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_crack/lgg_crack_low_armor.png"), LGGEntity.Crackiness.MEDIUM, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_crack/lgg_crack_medium_armor.png"), LGGEntity.Crackiness.HIGH, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_crack/lgg_crack_high_armor.png"));

    public LGGEnityCrackinessLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntity animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Paired with m_85849_ at the end, so the stack leaves this method at the depth it
        // entered, whichever branch runs.
        matrixStackIn.m_85836_();
        if (!animatable.m_20145_()) {
            LGGEntity.Crackiness crackiness = animatable.getLGGEntityCrackiness();
            LGGEntity.LGGArmor armor = animatable.getLGGEntityArmor();
            // This test and the next one split on armor == NONE, so at most one crack pass is
            // drawn per call.
            if (crackiness != LGGEntity.Crackiness.NONE && armor == LGGEntity.LGGArmor.NONE) {
                ResourceLocation resourceLocation = crackTextures.get(crackiness);
                RenderType crackRenderType = RenderType.m_110431_(resourceLocation);
                // Renders the model again with a crack-texture render type; the four trailing 1s
                // are the red, green, blue and alpha factors, so the texture is drawn untinted and
                // fully opaque.
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, crackRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(crackRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }
            if (crackiness != LGGEntity.Crackiness.NONE && armor != LGGEntity.LGGArmor.NONE) {
                ResourceLocation resourceLocation = armorCrackTextures.get(crackiness);
                RenderType crackRenderType = RenderType.m_110431_(resourceLocation);
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, crackRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(crackRenderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }
        }
        matrixStackIn.m_85849_();
    }

}
