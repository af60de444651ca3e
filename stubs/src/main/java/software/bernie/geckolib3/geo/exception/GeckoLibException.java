// Stand-in of GeckoLibException (GeckoLib 3): the failure GeckoLib throws for a geo or animation file it cannot find.
package software.bernie.geckolib3.geo.exception;

import net.minecraft.resources.ResourceLocation;

public class GeckoLibException extends RuntimeException {
    public GeckoLibException(ResourceLocation fileLocation, String message) {
        super(fileLocation + ": " + message);
    }
}
