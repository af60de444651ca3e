/*
 * The constructor hands the asset name familiar_endermite to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_endermite.geo.json,
 * textures/entity/familiars/familiar_endermite.png and
 * animations/familiars/familiar_endermite_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermiteEntity;

/**
 * GeckoLib model of the endermite familiar.
 */
public class FamiliarEndermiteModel extends FamiliarGeoModel<FamiliarEndermiteEntity> {
    public FamiliarEndermiteModel() {
        super("familiar_endermite");
    }
}
