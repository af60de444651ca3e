/*
 * The constructor hands the name familiar_pig to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_pig.geo.json, textures/entity/familiars/familiar_pig.png and
 * animations/familiars/familiar_pig_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPigEntity;

/**
 * GeckoLib model of the pig familiar.
 */
public class FamiliarPigModel extends FamiliarGeoModel<FamiliarPigEntity> {
    public FamiliarPigModel() {
        super("familiar_pig");
    }
}
