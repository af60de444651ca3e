/*
 * Gives GeckoLib the dolphin familiar's geometry, texture and idle animation paths under
 * defaultfamiliarspack. Each method ignores the entity passed in, so all dolphin familiars use the
 * same three files.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarDolphinEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarDolphinModel extends AnimatedGeoModel<FamiliarDolphinEntity> {

    @Override
    public ResourceLocation getModelLocation(FamiliarDolphinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_dolphin.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarDolphinEntity entity) {
        // Resolves to assets/defaultfamiliarspack/textures/entity/familiars/familiar_dolphin.png;
        // renaming the file requires changing this path.
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_dolphin.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarDolphinEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_dolphin_idle.animation.json");
    }
}
