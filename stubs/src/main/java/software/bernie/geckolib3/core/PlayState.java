package software.bernie.geckolib3.core;

// Stand-in of PlayState (GeckoLib 3): whether a controller keeps playing after its predicate ran.
public enum PlayState {
    CONTINUE,
    STOP
}
