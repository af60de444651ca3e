/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the zoglin familiar,
 * all under the defaultfamiliarspack namespace. Each method ignores its entity argument, so every
 * zoglin familiar shares one set of assets.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarZoglinEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarZoglinModel extends AnimatedGeoModel<FamiliarZoglinEntity> {

    @Override
    public ResourceLocation getModelLocation(FamiliarZoglinEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_zoglin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarZoglinEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_zoglin.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarZoglinEntity animatable) {
        // Only the idle animation file is named, so every animation this model plays has to be
        // defined in that one file.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_zoglin_idle.animation.json");
    }
}
