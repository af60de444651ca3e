/*
 * Returns fixed GeckoLib asset locations for the Navi familiar, read from the classic subfolders
 * of the defaultfamiliarspack namespace. The entity argument is ignored, so every instance shares
 * the same geometry, texture and animations.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars.classic;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.classic.NaviEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class NaviModel extends AnimatedGeoModel<NaviEntity> {

    @Override
    public ResourceLocation getModelLocation(NaviEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/classic/navi.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(NaviEntity object) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/classic/navi.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(NaviEntity animatable) {
        // Unlike the idle-only files of the other familiars, this one animation file holds every
        // animation the model uses.
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/classic/navi.animation.json");
    }
}
