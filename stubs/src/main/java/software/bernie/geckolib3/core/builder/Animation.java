// Replacement for GeckoLib 3 (library): one animation of an animation file as a controller plays it (length in ticks).
package software.bernie.geckolib3.core.builder;

public class Animation {
    public final String animationName;
    public final double animationLength;
    public final boolean loop;

    public Animation(String animationName, double animationLength, boolean loop) {
        this.animationName = animationName;
        this.animationLength = animationLength;
        this.loop = loop;
    }
}
