/*
 * The constructor hands the fixed asset name familiar_polar_bear to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_polar_bear.geo.json,
 * textures/entity/familiars/familiar_polar_bear.png and
 * animations/familiars/familiar_polar_bear_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPolarBearEntity;

/**
 * GeckoLib model of the polar bear familiar.
 */
public class FamiliarPolarBearModel extends FamiliarGeoModel<FamiliarPolarBearEntity> {
    public FamiliarPolarBearModel() {
        super("familiar_polar_bear");
    }
}
