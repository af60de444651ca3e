/*
 * The constructor hands the name familiar_wolf to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_wolf.geo.json, textures/entity/familiars/familiar_wolf.png and
 * animations/familiars/familiar_wolf_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarWolfEntity;

/**
 * GeckoLib model of the wolf familiar.
 */
public class FamiliarWolfModel extends FamiliarGeoModel<FamiliarWolfEntity> {
    public FamiliarWolfModel() {
        super("familiar_wolf");
    }
}
