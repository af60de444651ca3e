/*
 * The constructor hands the name familiar_stray to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_stray.geo.json, textures/entity/familiars/familiar_stray.png and
 * animations/familiars/familiar_stray_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStrayEntity;

/**
 * GeckoLib model of the stray familiar.
 */
public class FamiliarStrayModel extends FamiliarGeoModel<FamiliarStrayEntity> {
    public FamiliarStrayModel() {
        super("familiar_stray");
    }
}
