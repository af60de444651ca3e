package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.minecraft.resources.ResourceLocation;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWanderingTraderEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the wandering trader familiar: fixed geo, texture and idle-animation paths in the
 * defaultfamiliarspack namespace. Its renderer picks the texture it actually draws.
 */
public class FamiliarWanderingTraderModel extends AnimatedGeoModel<FamiliarWanderingTraderEntity> {
    @Override
    public ResourceLocation getModelLocation(FamiliarWanderingTraderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "geo/familiars/familiar_wandering_trader.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FamiliarWanderingTraderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_wandering_trader.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FamiliarWanderingTraderEntity entity) {
        return new ResourceLocation("defaultfamiliarspack", "animations/familiars/familiar_wandering_trader_idle.animation.json");
    }
}
