/*
 * The constructor hands the fixed asset name familiar_magma_cube to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_magma_cube.geo.json,
 * textures/entity/familiars/familiar_magma_cube.png and
 * animations/familiars/familiar_magma_cube_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMagmaCubeEntity;

/**
 * GeckoLib model of the magma cube familiar.
 */
public class FamiliarMagmaCubeModel extends FamiliarGeoModel<FamiliarMagmaCubeEntity> {
    public FamiliarMagmaCubeModel() {
        super("familiar_magma_cube");
    }
}
