/*
 * The constructor hands the name familiar_husk to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_husk.geo.json, textures/entity/familiars/familiar_husk.png and
 * animations/familiars/familiar_husk_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHuskEntity;

/**
 * GeckoLib model of the husk familiar.
 */
public class FamiliarHuskModel extends FamiliarGeoModel<FamiliarHuskEntity> {
    public FamiliarHuskModel() {
        super("familiar_husk");
    }
}
