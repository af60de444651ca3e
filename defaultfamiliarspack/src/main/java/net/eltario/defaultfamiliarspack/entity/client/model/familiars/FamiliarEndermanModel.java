/*
 * The constructor hands the asset name familiar_enderman to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_enderman.geo.json,
 * textures/entity/familiars/familiar_enderman.png and
 * animations/familiars/familiar_enderman_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarEndermanEntity;

/**
 * GeckoLib model of the enderman familiar.
 */
public class FamiliarEndermanModel extends FamiliarGeoModel<FamiliarEndermanEntity> {
    public FamiliarEndermanModel() {
        super("familiar_enderman");
    }
}
