// Replacement for GeckoLib 3 (library): a bone as models and layers change it.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    void setRotationX(float value);

    void setRotationY(float value);

    boolean isHidden();

    void setHidden(boolean hidden);
}
