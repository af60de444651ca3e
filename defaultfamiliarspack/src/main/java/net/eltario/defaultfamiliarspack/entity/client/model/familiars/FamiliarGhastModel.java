/*
 * The constructor hands the name familiar_ghast to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_ghast.geo.json, textures/entity/familiars/familiar_ghast.png and
 * animations/familiars/familiar_ghast_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGhastEntity;

/**
 * GeckoLib model of the ghast familiar.
 */
public class FamiliarGhastModel extends FamiliarGeoModel<FamiliarGhastEntity> {
    public FamiliarGhastModel() {
        super("familiar_ghast");
    }
}
