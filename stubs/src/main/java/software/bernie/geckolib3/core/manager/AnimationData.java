package software.bernie.geckolib3.core.manager;

// Stand-in of AnimationData (GeckoLib 3): the controllers of one animated instance, by name.

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    /**
     * Only controllers are kept; GeckoLib's AnimationData also holds bone snapshots and tick
     * state.
     */
    private final Map<String, AnimationController> animationControllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController value) {
        return this.animationControllers.put(value.getName(), value);
    }

    public Map<String, AnimationController> getAnimationControllers() {
        return animationControllers;
    }
}
