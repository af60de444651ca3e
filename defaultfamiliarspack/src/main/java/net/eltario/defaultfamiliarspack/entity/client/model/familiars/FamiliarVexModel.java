/*
 * The constructor hands the name familiar_vex to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_vex.geo.json, textures/entity/familiars/familiar_vex.png and
 * animations/familiars/familiar_vex_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVexEntity;

/**
 * GeckoLib model of the vex familiar.
 */
public class FamiliarVexModel extends FamiliarGeoModel<FamiliarVexEntity> {
    public FamiliarVexModel() {
        super("familiar_vex");
    }
}
