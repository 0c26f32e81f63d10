/*
 * Draws the eye overlay of an LGGEntity, picking the texture from the entity's LGGEyes value. BLUE
 * and YELLOW map to their own textures, and NONE falls back to the red texture instead of skipping
 * the pass. Nothing is drawn while m_20145_ returns true.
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

public class LGGEntityEyesLayer extends GeoLayerRenderer<LGGEntity> {

    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity.geo.json");
    /**
     * Only BLUE and YELLOW are keyed here; the red texture is kept separately in RED_EYES as the
     * fallback for NONE.
     */
    private static final Map<LGGEntity.LGGEyes, ResourceLocation> eyeTextures = ImmutableMap.of(
            LGGEntity.LGGEyes.BLUE, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eye_color/lgg_entity_eyes_blue.png"),
             LGGEntity.LGGEyes.YELLOW, new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eye_color/lgg_entity_eyes_yellow.png"));
    public static final ResourceLocation RED_EYES = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_eye_color/lgg_entity_eyes_red.png");

    public LGGEntityEyesLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntity animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Paired with m_85849_ below, so the stack depth is restored after the eye pass.
        matrixStackIn.m_85836_();
        if(!animatable.m_20145_()) {
        LGGEntity.LGGEyes eyesColor = animatable.getLGGEntityEyesColor();
        // eyes are drawn at full brightness (15728640) so they glow in the dark
        if(eyesColor != LGGEntity.LGGEyes.NONE) {
            ResourceLocation resourceLocation = eyeTextures.get(eyesColor);
            // Uses m_110488_ rather than the m_110431_ of the other layers, and passes the
            // constant light value instead of packedLightIn.
            RenderType eyesRenderType = RenderType.m_110488_(resourceLocation);
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, eyesRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(eyesRenderType), 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);
        } else {
            // For example, a golem with LGGEyes NONE is still drawn with lgg_entity_eyes_red.png,
            // through the same render type and light value as the coloured eyes.
            RenderType eyesRenderType = RenderType.m_110488_(RED_EYES);
            this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, eyesRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(eyesRenderType), 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
        }
        matrixStackIn.m_85849_();
    }

}
