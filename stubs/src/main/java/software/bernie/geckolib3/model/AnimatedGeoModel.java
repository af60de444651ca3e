package software.bernie.geckolib3.model;

// Stand-in of AnimatedGeoModel (GeckoLib 3): a geo model with an animation file whose controllers run each frame; the
// animations a controller is set to are looked up in that file (read from the class path on first use), and a missing
// file or animation fails as GeckoLib does.

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.exception.GeckoLibException;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    // A JSON string (with the colon when it is a key) or a bracket.
    private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*(:)?|[{}\\[\\]]");
    private final Map<ResourceLocation, Set<String>> animationFiles = new HashMap<>();

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** Runs every controller of the instance's animation data once (choosing its animation; no keyframes). */
    @SuppressWarnings("unchecked")
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent<T> predicate) {
        for (AnimationController<T> controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(predicate);
            AnimationBuilder builder = controller.getCurrentAnimationBuilder();
            if (builder != null) {
                for (RawAnimation animation : builder.getRawAnimationList()) {
                    requireAnimation(animation.animationName, entity);
                }
            }
        }
    }

    // The names of an animation file are the keys of its "animations" object, the only object one level in.
    private void requireAnimation(String name, T animatable) {
        ResourceLocation file = getAnimationFileLocation(animatable);
        Set<String> names = animationFiles.computeIfAbsent(file, f -> {
            Set<String> keys = new HashSet<>();
            int depth = 0;
            Matcher token = TOKEN.matcher(read(f, "Could not find animation file. Please double check name."));
            while (token.find()) {
                char c = token.group().charAt(0);
                if (c == '{' || c == '[') depth++;
                else if (c == '}' || c == ']') depth--;
                else if (token.group(2) != null && depth == 2) keys.add(token.group(1));
            }
            return keys;
        });
        if (!names.contains(name)) {
            throw new GeckoLibException(file, "Could not load animation: " + name + ". Is it missing?");
        }
    }
}
