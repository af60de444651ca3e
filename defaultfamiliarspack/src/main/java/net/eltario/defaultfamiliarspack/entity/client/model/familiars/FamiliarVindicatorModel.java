/*
 * The constructor hands the fixed asset name familiar_vindicator to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_vindicator.geo.json,
 * textures/entity/familiars/familiar_vindicator.png and
 * animations/familiars/familiar_vindicator_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVindicatorEntity;

/**
 * GeckoLib model of the vindicator familiar.
 */
public class FamiliarVindicatorModel extends FamiliarGeoModel<FamiliarVindicatorEntity> {
    public FamiliarVindicatorModel() {
        super("familiar_vindicator");
    }
}
