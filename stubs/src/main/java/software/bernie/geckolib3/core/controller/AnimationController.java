package software.bernie.geckolib3.core.controller;

// Stand-in of AnimationController (GeckoLib 3): asks its predicate each frame which animation to play and keeps
// that choice (no keyframes are run).

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final T animatable;
    private final String name;
    private final float transitionLengthTicks;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimationBuilder;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(AnimationBuilder builder) {
        this.currentAnimationBuilder = builder;
    }

    /** The animations last set, or null (read by AnimatedGeoModel, which looks them up in the model's animation file). */
    public AnimationBuilder getCurrentAnimationBuilder() {
        return currentAnimationBuilder;
    }

    /** Runs the predicate for one frame; STOP clears the animation. */
    public void process(AnimationEvent<T> event) {
        event.setController(this);
        if (animationPredicate.test(event) == PlayState.STOP) {
            currentAnimationBuilder = null;
        }
    }

    // Stand-in of AnimationController.IAnimationPredicate.
    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
