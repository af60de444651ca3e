/*
 * The constructor hands the fixed asset name familiar_trader_llama to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_trader_llama.geo.json,
 * textures/entity/familiars/familiar_trader_llama.png and
 * animations/familiars/familiar_trader_llama_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTraderLlamaEntity;

/**
 * GeckoLib model of the trader llama familiar.
 */
public class FamiliarTraderLlamaModel extends FamiliarGeoModel<FamiliarTraderLlamaEntity> {
    public FamiliarTraderLlamaModel() {
        super("familiar_trader_llama");
    }
}
