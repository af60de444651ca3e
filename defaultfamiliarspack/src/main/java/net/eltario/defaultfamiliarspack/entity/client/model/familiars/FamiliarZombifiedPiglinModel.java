/*
 * Points GeckoLib at the geometry, texture and animation assets for the zombified piglin familiar
 * in the defaultfamiliarspack namespace. The entity argument is unused in every method, so one
 * fixed set of files serves all instances.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZombifiedPiglinEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarZombifiedPiglinModel extends AnimatedGeoModel<FamiliarZombifiedPiglinEntity> {

    @Override
    public ResourceLocation getModelLocation(FamiliarZombifiedPiglinEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_zombified_piglin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZombifiedPiglinEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars//familiar_zombified_piglin.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarZombifiedPiglinEntity animatable) {
        // The idle animation file is the only one this model loads, so all of its animations must
        // be defined inside it.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_zombified_piglin_idle.animation.json");
    }
}
