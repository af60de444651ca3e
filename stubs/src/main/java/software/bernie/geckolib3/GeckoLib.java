package software.bernie.geckolib3;

// Stand-in of GeckoLib (GeckoLib 3): initialize() only records that the library was set up.
public class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize() {
        hasInitialized = true;
    }
}
