package software.bernie.geckolib3.model;

// Stand-in of AnimatedGeoModel (GeckoLib 3): a geo model with an animation file whose controllers run each frame.

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** Runs every controller of the instance's animation data once (choosing its animation; no keyframes). */
    @SuppressWarnings("unchecked")
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent<T> predicate) {
        for (AnimationController<T> controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(predicate);
        }
    }
}
