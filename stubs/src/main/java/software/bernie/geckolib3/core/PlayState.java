// Replacement for GeckoLib 3 (library): what a controller predicate answers.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
