/*
 * The constructor hands the asset name familiar_salmon to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_salmon.geo.json, textures/entity/familiars/familiar_salmon.png
 * and animations/familiars/familiar_salmon_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSalmonEntity;

/**
 * GeckoLib model of the salmon familiar.
 */
public class FamiliarSalmonModel extends FamiliarGeoModel<FamiliarSalmonEntity> {
    public FamiliarSalmonModel() {
        super("familiar_salmon");
    }
}
