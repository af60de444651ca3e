/*
 * Resolves the OneUp familiar to fixed GeckoLib geometry, texture and animation files in the
 * classic subfolders of the defaultfamiliarspack namespace. No method reads its entity argument,
 * so all instances share one asset set.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars.classic;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.classic.OneUpEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OneUpModel extends AnimatedGeoModel<OneUpEntity> {

    @Override
    public ResourceLocation getModelLocation(OneUpEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/classic/one_up.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(OneUpEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/classic/one_up.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(OneUpEntity animatable) {
        // All of this model's animations come from this one file, so new clips must be added to
        // it.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/classic/one_up.animation.json");
    }
}
