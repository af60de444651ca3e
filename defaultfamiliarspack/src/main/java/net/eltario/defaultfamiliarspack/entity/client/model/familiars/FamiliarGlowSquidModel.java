/*
 * The constructor hands the asset name familiar_glowsquid to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_glowsquid.geo.json,
 * textures/entity/familiars/familiar_glowsquid.png and
 * animations/familiars/familiar_glowsquid_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGlowSquidEntity;

/**
 * GeckoLib model of the glowsquid familiar.
 */
public class FamiliarGlowSquidModel extends FamiliarGeoModel<FamiliarGlowSquidEntity> {
    public FamiliarGlowSquidModel() {
        super("familiar_glowsquid");
    }
}
