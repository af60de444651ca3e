/*
 * Tells GeckoLib where the cat familiar's geometry, texture and idle animation are found in the
 * defaultfamiliarspack namespace. The familiarCatEntity argument is never read, so every cat
 * familiar looks and animates alike.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCatEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarCatModel extends AnimatedGeoModel<FamiliarCatEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarCatEntity familiarCatEntity) {
        // Resolves to assets/defaultfamiliarspack/geo/familiars/familiar_cat.geo.json under the
        // namespace's asset root.
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_cat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCatEntity familiarCatEntity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarCatEntity familiarCatEntity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_cat_idle.animation.json");
    }
}
