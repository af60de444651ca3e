/*
 * Tells GeckoLib where the cod familiar's geometry, texture and idle animation live under
 * defaultfamiliarspack. Each method ignores the entity, so every cod familiar uses the same files.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarCodEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarCodModel extends AnimatedGeoModel<FamiliarCodEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarCodEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_cod.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarCodEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_cod.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarCodEntity entity) {
        // Resolves to
        // assets/defaultfamiliarspack/animations/familiars/familiar_cod_idle.animation.json, the
        // only animation source given here.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_cod_idle.animation.json");
    }
}
