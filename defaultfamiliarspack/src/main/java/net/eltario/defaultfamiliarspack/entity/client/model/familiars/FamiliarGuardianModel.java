/*
 * The constructor hands the asset name familiar_guardian to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_guardian.geo.json,
 * textures/entity/familiars/familiar_guardian.png and
 * animations/familiars/familiar_guardian_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarGuardianEntity;

/**
 * GeckoLib model of the guardian familiar.
 */
public class FamiliarGuardianModel extends FamiliarGeoModel<FamiliarGuardianEntity> {
    public FamiliarGuardianModel() {
        super("familiar_guardian");
    }
}
