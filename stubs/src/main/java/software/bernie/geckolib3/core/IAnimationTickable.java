// Replacement for GeckoLib 3 (library): an animatable that gives its own tick count as animation time.
package software.bernie.geckolib3.core;

public interface IAnimationTickable {
    int tickTimer();
}
