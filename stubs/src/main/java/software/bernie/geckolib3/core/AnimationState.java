// Replacement for GeckoLib 3 (library): the state of a controller.
package software.bernie.geckolib3.core;

public enum AnimationState { Running, Transitioning, Stopped }
