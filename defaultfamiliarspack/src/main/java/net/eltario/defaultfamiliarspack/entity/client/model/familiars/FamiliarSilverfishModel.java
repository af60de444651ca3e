/*
 * The constructor hands the fixed asset name familiar_silverfish to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_silverfish.geo.json,
 * textures/entity/familiars/familiar_silverfish.png and
 * animations/familiars/familiar_silverfish_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSilverfishEntity;

/**
 * GeckoLib model of the silverfish familiar.
 */
public class FamiliarSilverfishModel extends FamiliarGeoModel<FamiliarSilverfishEntity> {
    public FamiliarSilverfishModel() {
        super("familiar_silverfish");
    }
}
