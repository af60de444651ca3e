/*
 * The constructor hands the asset name familiar_evoker to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_evoker.geo.json, textures/entity/familiars/familiar_evoker.png
 * and animations/familiars/familiar_evoker_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEvokerEntity;

/**
 * GeckoLib model of the evoker familiar.
 */
public class FamiliarEvokerModel extends FamiliarGeoModel<FamiliarEvokerEntity> {
    public FamiliarEvokerModel() {
        super("familiar_evoker");
    }
}
