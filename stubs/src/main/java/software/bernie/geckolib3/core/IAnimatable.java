package software.bernie.geckolib3.core;

// Stand-in of IAnimatable (GeckoLib 3): an object with animation controllers.

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    void registerControllers(AnimationData data);

    AnimationFactory getFactory();
}
