/*
 * Supplies GeckoLib with the brown mooshroom familiar's geometry, texture and idle animation paths
 * in the defaultfamiliarspack namespace. Every method ignores its entity argument, so all brown
 * mooshroom familiars share these resources.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarBrownMooshroomEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FamiliarBrownMooshroomModel extends AnimatedGeoModel<FamiliarBrownMooshroomEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarBrownMooshroomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_brown_mooshroom.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarBrownMooshroomEntity entity) {
        // Resolves to
        // assets/defaultfamiliarspack/textures/entity/familiars/familiar_brown_mooshroom.png;
        // paths must stay lowercase, as ResourceLocation requires.
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_brown_mooshroom.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarBrownMooshroomEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_brown_mooshroom_idle.animation.json");
    }
}
