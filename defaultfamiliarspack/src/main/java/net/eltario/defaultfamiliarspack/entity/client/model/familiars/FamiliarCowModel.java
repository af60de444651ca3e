/*
 * Supplies GeckoLib with the cow familiar's geometry, texture and idle animation paths in the
 * defaultfamiliarspack namespace. No method reads its entity argument, so all cow familiars render
 * identically.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCowEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarCowModel extends AnimatedGeoModel<FamiliarCowEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarCowEntity entity) {
        // Resolves to assets/defaultfamiliarspack/geo/familiars/familiar_cow.geo.json under the
        // namespace's asset root.
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_cow.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCowEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cow.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarCowEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_cow_idle.animation.json");
    }
}
