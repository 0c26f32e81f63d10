// Replacement for GeckoLib 3 (library): a model naming its geo, texture and animation files; runs the controllers each frame.
package software.bernie.geckolib3.model;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** The shared model of that geo file; it becomes the one whose bones getBone answers. */
    public GeoModel getModel(ResourceLocation location) {
        return processor.model = GeckoLibCache.geo(location);
    }

    public AnimationProcessor getAnimationProcessor() { return processor; }

    public IBone getBone(String name) { return processor.getBone(name); }

    /** Animation time in ticks: the client's tick count plus the partial tick. */
    protected double seekTime(T animatable, float partialTick) { return Minecraft.m_91087_().ticks + partialTick; }

    /** Resets the bones to the geo file's rotations and runs every controller of the instance once. */
    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
        ResourceLocation file = getAnimationFileLocation(animatable);
        Map<String, Double> animations = GeckoLibCache.animations(file);
        for (GeoBone bone : getModel(getModelLocation(animatable)).bones.values()) bone.resetRotation();
        // This runs even while the game is paused; GeckoLib skips animating then unless told to
        // play while paused.
        double tick = seekTime(animatable, animationEvent.getPartialTick());
        for (AnimationController controller : animatable.getFactory().getOrCreateAnimationData(instanceId).getAnimationControllers().values()) {
            controller.process(tick, animationEvent, animations, file);
        }
    }
}
