// Replacement for GeckoLib 3 (library): the bones of the model a GeckoLib model last loaded, by name.
package software.bernie.geckolib3.core.processor;

import software.bernie.geckolib3.geo.render.built.GeoModel;

public class AnimationProcessor {
    public GeoModel model;

    /** Null when the loaded model has no bone of that name. */
    public IBone getBone(String name) { return model == null ? null : model.bones.get(name); }
}
