/*
 * Supplies the GeckoLib model for LGGEntityDeactive by returning three fixed resource paths in the
 * lategamegolems namespace: geometry, texture and animation. Each getter ignores its entity
 * argument, so every instance shares the same three assets.
 */
package quaroren.lategamegolems.entities.models;

import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedTickingGeoModel;

public class LGGEntityDeactiveModel extends AnimatedTickingGeoModel<LGGEntityDeactive>
{
    @Override
    public ResourceLocation getModelLocation(LGGEntityDeactive object)
    {
        return new ResourceLocation("lategamegolems", "geo/lgg_entity_deactive.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LGGEntityDeactive object)
    {
        return new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_deactive.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LGGEntityDeactive animatable)
    {
        return new ResourceLocation("lategamegolems", "animations/lgg_entity_deactive.animation.json");
    }
}
