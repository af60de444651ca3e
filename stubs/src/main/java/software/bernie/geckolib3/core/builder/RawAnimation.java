package software.bernie.geckolib3.core.builder;

// Stand-in of RawAnimation (GeckoLib 3): one queued animation.
public class RawAnimation {
    public final String animationName;
    public final Boolean loop;

    public RawAnimation(String animationName, Boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }
}
