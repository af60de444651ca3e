/*
 * The constructor hands the name familiar_slime to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_slime.geo.json, textures/entity/familiars/familiar_slime.png and
 * animations/familiars/familiar_slime_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSlimeEntity;

/**
 * GeckoLib model of the slime familiar.
 */
public class FamiliarSlimeModel extends FamiliarGeoModel<FamiliarSlimeEntity> {
    public FamiliarSlimeModel() {
        super("familiar_slime");
    }
}
