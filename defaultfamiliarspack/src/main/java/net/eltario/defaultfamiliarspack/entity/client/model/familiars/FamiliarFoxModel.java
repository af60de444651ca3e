/*
 * The constructor hands the name familiar_fox to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_fox.geo.json, textures/entity/familiars/familiar_fox.png and
 * animations/familiars/familiar_fox_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarFoxEntity;

/**
 * GeckoLib model of the fox familiar.
 */
public class FamiliarFoxModel extends FamiliarGeoModel<FamiliarFoxEntity> {
    public FamiliarFoxModel() {
        super("familiar_fox");
    }
}
