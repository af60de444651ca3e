/*
 * The constructor hands the fixed asset name familiar_pufferfish to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_pufferfish.geo.json,
 * textures/entity/familiars/familiar_pufferfish.png and
 * animations/familiars/familiar_pufferfish_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPufferfishEntity;

/**
 * GeckoLib model of the pufferfish familiar.
 */
public class FamiliarPufferfishModel extends FamiliarGeoModel<FamiliarPufferfishEntity> {
    public FamiliarPufferfishModel() {
        super("familiar_pufferfish");
    }
}
