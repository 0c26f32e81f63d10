/*
 * A GeckoLib layer for the LGGEntity renderer whose render override has an empty body, so
 * attaching it adds no geometry to the frame.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class LGGAmmoLayer extends GeoLayerRenderer<LGGEntity> {
    public LGGAmmoLayer(IGeoRenderer<LGGEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * All ten arguments are ignored; nothing is written to the buffers or the matrix stack.
     */
    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntity entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

    }
}
