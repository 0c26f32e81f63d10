// Replacement for GeckoLib 3 (library): the animation data of an animatable, one per instance id, controllers registered on first use.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) { this.animatable = animatable; }

    public AnimationData getOrCreateAnimationData(int uniqueID) {
        return data.computeIfAbsent(uniqueID, k -> {
            AnimationData d = new AnimationData();
            animatable.registerControllers(d);
            return d;
        });
    }
}
