/*
 * Renders the pearl entity each frame in four steps. It pushes a pose and rotates it to the
 * camera's orientation, then half a turn about Y. It draws the pearl's item stack with the ground
 * transform. Finally it pops the pose before handing over to the base renderer.
 */
package quaroren.lategamegolems.items.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import quaroren.lategamegolems.entities.LGGThrowTeleport;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown teleport pearl as its item, turned to face the camera.
 */
public class TeleportPearlRenderer extends EntityRenderer<LGGThrowTeleport> {
    private static final ResourceLocation ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    private final ItemRenderer itemRenderer;

    public TeleportPearlRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(LGGThrowTeleport pearl, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.m_85836_();
        // Turning by the camera's rotation makes the flat item face the viewer. The extra 180
        // degrees about Y flips it, so its front is seen rather than its back.
        poseStack.m_85845_(this.f_114476_.m_114470_());
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
        this.itemRenderer.m_174269_(pearl.m_7846_(), ItemTransforms.TransformType.GROUND, light, OverlayTexture.f_118083_, poseStack, bufferSource, pearl.m_142049_());
        // The pose is popped before the base call, so whatever the base renderer draws is not
        // rotated with the item.
        poseStack.m_85849_();
        super.m_7392_(pearl, entityYaw, partialTick, poseStack, bufferSource, light);
    }

    @Override
    public ResourceLocation m_5478_(LGGThrowTeleport pearl) {
        return ATLAS;
    }
}
