// Replacement for GeckoLib 3 (library): runs its predicate each frame and plays the animations it sets, in order, over time.
package software.bernie.geckolib3.core.controller;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * This stub has no bone keyframes, sound, particle or instruction listeners, or animation speed,
 * unlike GeckoLib; it only tracks which animation plays and when.
 */
public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final String name;
    private final double transitionLength;
    private final IAnimationPredicate<T> predicate;
    private AnimationState state = AnimationState.Stopped;
    private AnimationBuilder builder;
    private Animation current;
    private final Deque<Animation> queue = new ArrayDeque<>();
    private boolean needsReload, pending, stopped, ended;
    private double start;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.transitionLength = transitionLengthTicks;
        this.predicate = predicate;
    }

    public String getName() { return name; }

    public AnimationState getAnimationState() { return state; }

    public Animation getCurrentAnimation() { return current; }

    public void markNeedsReload() { needsReload = true; }

    /** Forgets the last builder, so setting the same one again starts it anew. */
    public void clearAnimationCache() { builder = null; }

    /** An empty builder stops the controller; a different builder (or any after markNeedsReload) starts over. */
    public void setAnimation(AnimationBuilder b) {
        if (b == null || b.getRawAnimationList().isEmpty()) {
            state = AnimationState.Stopped;
            current = null;
            queue.clear();
            pending = false;
        } else if (!b.equals(builder) || needsReload) {
            builder = b;
            needsReload = false;
            pending = true;
            state = AnimationState.Transitioning;
        }
    }

    /** Host-internal: one frame at time tick; animations maps the names of the model's animation file to lengths in ticks. */
    public void process(double tick, AnimationEvent<T> event, Map<String, Double> animations, Object file) {
        event.setController(this);
        if (predicate.test(event) == PlayState.STOP) {
            state = AnimationState.Stopped;
            stopped = true;
            return;
        }
        if (pending) {
            pending = false;
            queue.clear();
            for (AnimationBuilder.RawAnimation raw : builder.getRawAnimationList()) {
                Double length = animations.get(raw.name());
                // A missing name throws here; GeckoLib instead prints a message and leaves that
                // animation out.
                if (length == null) throw new IllegalStateException("No animation " + raw.name() + " in " + file);
                queue.add(new Animation(raw.name(), length, raw.loop()));
            }
            current = queue.poll();
            start = tick;
            stopped = ended = false;
        } else if (stopped) {
            stopped = false;
            start = tick;
            if (current != null && !ended) state = AnimationState.Running;
        }
        if (current == null || ended) {
            state = AnimationState.Stopped;
            return;
        }
        double t = tick - start;
        // This stub only waits out the transition; GeckoLib also blends the bones from their last
        // pose during it.
        if (state == AnimationState.Transitioning) {
            if (t < transitionLength) return;
            state = AnimationState.Running;
            start += transitionLength;
            t -= transitionLength;
        }
        while (t >= current.animationLength) {
            if (!current.loop) {
                Animation next = queue.poll();
                if (next == null) {
                    ended = true;
                    state = AnimationState.Stopped;
                    return;
                }
                start += current.animationLength;
                t -= current.animationLength;
                current = next;
            } else if (current.animationLength > 0) {
                start += current.animationLength;
                t -= current.animationLength;
            } else {
                break;
            }
        }
    }
}
