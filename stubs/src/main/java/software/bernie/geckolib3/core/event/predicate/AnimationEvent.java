// Replacement for GeckoLib 3 (library): what a controller predicate and a model's custom animations see of one frame.
package software.bernie.geckolib3.core.event.predicate;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final float limbSwing, limbSwingAmount, partialTick;
    private final List<Object> extraData;
    private AnimationController<T> controller;

    /**
     * GeckoLib 3's constructor also takes the animatable and an isMoving flag; this stub keeps
     * neither, so getAnimatable and isMoving are absent.
     */
    public AnimationEvent(float limbSwing, float limbSwingAmount, float partialTick, List<Object> extraData) {
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.extraData = extraData;
    }

    public float getLimbSwing() { return limbSwing; }

    public float getLimbSwingAmount() { return limbSwingAmount; }

    public float getPartialTick() { return partialTick; }

    public AnimationController<T> getController() { return controller; }

    public void setController(AnimationController<T> controller) { this.controller = controller; }

    public <D> List<D> getExtraDataOfType(Class<D> type) {
        List<D> out = new ArrayList<>();
        for (Object o : extraData) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }
}
