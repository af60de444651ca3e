package software.bernie.geckolib3.model.provider;

// Stand-in of GeoModelProvider (GeckoLib 3): the geo and texture locations of an animatable; getModel hands out one
// GeoModel per geo location (the stand-in reads no geo files, so a model holds only the bones put into it).

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    public GeoModel getModel(ResourceLocation location) {
        return models.computeIfAbsent(location, l -> new GeoModel());
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);
}
