/*
 * The constructor hands the name familiar_witch to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_witch.geo.json, textures/entity/familiars/familiar_witch.png and
 * animations/familiars/familiar_witch_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWitchEntity;

/**
 * GeckoLib model of the witch familiar.
 */
public class FamiliarWitchModel extends FamiliarGeoModel<FamiliarWitchEntity> {
    public FamiliarWitchModel() {
        super("familiar_witch");
    }
}
