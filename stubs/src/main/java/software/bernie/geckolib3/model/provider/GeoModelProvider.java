package software.bernie.geckolib3.model.provider;

// Stand-in of GeoModelProvider (GeckoLib 3): the geo and texture locations of an animatable; getModel hands out one
// GeoModel per geo location, holding the bones (no cubes) of the geo file read from assets/<namespace>/<path> on the
// class path on first use (the game's GeckoLibCache loads every file with the resources), and fails for a missing
// file as GeckoLib does.

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.exception.GeckoLibException;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    // A bone of a geo file: its name and, for a child bone, its parent's name (Blockbench writes them in this order).
    private static final Pattern BONE = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"(?:\\s*,\\s*\"parent\"\\s*:\\s*\"([^\"]*)\")?");
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    public GeoModel getModel(ResourceLocation location) {
        return models.computeIfAbsent(location, l -> {
            Map<GeoBone, String> parents = new LinkedHashMap<>();
            Map<String, GeoBone> bones = new HashMap<>();
            Matcher bone = BONE.matcher(read(l, "Could not find model."));
            while (bone.find()) {
                GeoBone built = new GeoBone();
                built.name = bone.group(1);
                bones.put(built.name, built);
                parents.put(built, bone.group(2));
            }
            GeoModel model = new GeoModel();
            parents.forEach((built, parent) -> (parent == null ? model.topLevelBones : bones.get(parent).childBones).add(built));
            return model;
        });
    }

    /** The text of the file at the location on the class path; GeckoLib fails with the message for a missing one. */
    protected static String read(ResourceLocation location, String missing) {
        try (InputStream in = GeoModelProvider.class.getClassLoader()
                .getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_())) {
            if (in == null) {
                throw new GeckoLibException(location, missing);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);
}
