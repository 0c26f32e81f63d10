// Replacement for GeckoLib 3 (library): the head angles a renderer hands to a model's custom animations.
package software.bernie.geckolib3.model.provider.data;

/**
 * This stub has no sitting or child flags, unlike GeckoLib.
 */
public class EntityModelData {
    public float headPitch;
    public float netHeadYaw;
}
