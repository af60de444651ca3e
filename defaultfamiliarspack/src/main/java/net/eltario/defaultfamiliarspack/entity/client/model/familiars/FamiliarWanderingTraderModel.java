/*
 * The constructor always hands the fixed asset name familiar_wandering_trader to FamiliarGeoModel,
 * so each instance resolves geo/familiars/familiar_wandering_trader.geo.json,
 * textures/entity/familiars/familiar_wandering_trader.png and
 * animations/familiars/familiar_wandering_trader_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWanderingTraderEntity;

/**
 * GeckoLib model of the wandering trader familiar.
 */
public class FamiliarWanderingTraderModel extends FamiliarGeoModel<FamiliarWanderingTraderEntity> {
    public FamiliarWanderingTraderModel() {
        super("familiar_wandering_trader");
    }
}
