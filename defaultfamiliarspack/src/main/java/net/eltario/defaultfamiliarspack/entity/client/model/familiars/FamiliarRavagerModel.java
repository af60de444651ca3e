/*
 * The constructor hands the asset name familiar_ravager to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_ravager.geo.json, textures/entity/familiars/familiar_ravager.png
 * and animations/familiars/familiar_ravager_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerEntity;

/**
 * GeckoLib model of the ravager familiar.
 */
public class FamiliarRavagerModel extends FamiliarGeoModel<FamiliarRavagerEntity> {
    public FamiliarRavagerModel() {
        super("familiar_ravager");
    }
}
