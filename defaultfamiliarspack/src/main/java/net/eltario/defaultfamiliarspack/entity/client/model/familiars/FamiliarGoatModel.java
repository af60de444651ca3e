/*
 * The constructor hands the name familiar_goat to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_goat.geo.json, textures/entity/familiars/familiar_goat.png and
 * animations/familiars/familiar_goat_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGoatEntity;

/**
 * GeckoLib model of the goat familiar.
 */
public class FamiliarGoatModel extends FamiliarGeoModel<FamiliarGoatEntity> {
    public FamiliarGoatModel() {
        super("familiar_goat");
    }
}
