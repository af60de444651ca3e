/*
 * The constructor hands the fixed asset name familiar_piglin_brute to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_piglin_brute.geo.json,
 * textures/entity/familiars/familiar_piglin_brute.png and
 * animations/familiars/familiar_piglin_brute_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPiglinBruteEntity;

/**
 * GeckoLib model of the piglin brute familiar.
 */
public class FamiliarPiglinBruteModel extends FamiliarGeoModel<FamiliarPiglinBruteEntity> {
    public FamiliarPiglinBruteModel() {
        super("familiar_piglin_brute");
    }
}
