/*
 * Points GeckoLib at the blaze familiar's geometry, texture and idle animation under
 * defaultfamiliarspack. The entity parameter goes unused, so each blaze familiar renders from the
 * same three files.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBlazeEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarBlazeModel extends AnimatedGeoModel<FamiliarBlazeEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarBlazeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_blaze.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarBlazeEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_blaze.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarBlazeEntity entity) {
        // Renaming the animation file means changing this path too, since it is the only place the
        // blaze's animations are named here.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_blaze_idle.animation.json");
    }
}
