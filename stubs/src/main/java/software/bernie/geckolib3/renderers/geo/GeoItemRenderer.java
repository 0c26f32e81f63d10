// Replacement for GeckoLib 3 (library): draws an animated item from its geo model.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    @Override public AnimatedGeoModel<T> getGeoModelProvider() { return modelProvider; }

    /** Runs the stack's controllers (its GeckoLib id picks the instance) and draws the model centred in the block. */
    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        T item = (T) stack.m_41720_();
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(item));
        // GeckoLib passes the client's frame time as the partial tick; this stub passes 0, so item
        // animations advance only in whole ticks through seekTime.
        modelProvider.setCustomAnimations(item, GeckoLibUtil.getIDFromStack(stack), new AnimationEvent<T>(0, 0, 0, List.of(stack)));
        RenderType type = RenderType.m_110458_(modelProvider.getTextureLocation(item));
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.51, 0.5);
        render(model, item, 0, type, poseStack, buffers, buffers.m_6299_(type), light, overlay, 1, 1, 1, 1);
        poseStack.m_85849_();
    }
}
