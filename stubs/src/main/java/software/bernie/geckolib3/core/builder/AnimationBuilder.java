// Replacement for GeckoLib 3 (library): an ordered list of animation names, each looping or played once.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public record RawAnimation(String name, boolean loop) {}

    private final List<RawAnimation> list = new ArrayList<>();

    public AnimationBuilder loop(String name) {
        list.add(new RawAnimation(name, true));
        return this;
    }

    public AnimationBuilder playOnce(String name) {
        list.add(new RawAnimation(name, false));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() { return list; }

    @Override public boolean equals(Object o) { return o instanceof AnimationBuilder b && b.list.equals(list); }

    @Override public int hashCode() { return list.hashCode(); }
}
