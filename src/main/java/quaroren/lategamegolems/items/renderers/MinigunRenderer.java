/*
 * A geckolib item renderer whose model is an anonymous AnimatedGeoModel. The model points at three
 * fixed assets in the mod's namespace: the geometry, the texture and the animation file.
 */
package quaroren.lategamegolems.items.renderers;

import quaroren.lategamegolems.items.MinigunItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

/**
 * Draws the minigun from its geo model, animated by the controller that MinigunItem.onAnimationSync
 * drives (fire and spin clips).
 */
public class MinigunRenderer extends GeoItemRenderer<MinigunItem> {
    /**
     * The model is made once, inline, for each renderer, because none of its locations depends on
     * the item passed in.
     */
    public MinigunRenderer() {
        super(new AnimatedGeoModel<>() {
            @Override
            public ResourceLocation getModelLocation(MinigunItem object) {
                return new ResourceLocation("lategamegolems", "geo/lgg_minigun.geo.json");
            }

            @Override
            public ResourceLocation getTextureLocation(MinigunItem object) {
                return new ResourceLocation("lategamegolems", "textures/item/lgg_minigun.png");
            }

            @Override
            public ResourceLocation getAnimationFileLocation(MinigunItem animatable) {
                // Any clip name the item's controller plays must exist in this animation file.
                return new ResourceLocation("lategamegolems", "animations/lgg_minigun.animation.json");
            }
        });
    }
}
