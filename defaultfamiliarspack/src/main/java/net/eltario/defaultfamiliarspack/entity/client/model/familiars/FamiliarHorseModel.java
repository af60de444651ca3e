/*
 * The constructor hands the name familiar_horse to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_horse.geo.json, textures/entity/familiars/familiar_horse.png and
 * animations/familiars/familiar_horse_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHorseEntity;

/**
 * GeckoLib model of the horse familiar.
 */
public class FamiliarHorseModel extends FamiliarGeoModel<FamiliarHorseEntity> {
    public FamiliarHorseModel() {
        super("familiar_horse");
    }
}
