/*
 * The constructor always hands the fixed asset name familiar_elder_guardian to FamiliarGeoModel,
 * so each instance resolves geo/familiars/familiar_elder_guardian.geo.json,
 * textures/entity/familiars/familiar_elder_guardian.png and
 * animations/familiars/familiar_elder_guardian_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarElderGuardianEntity;

/**
 * GeckoLib model of the elder guardian familiar.
 */
public class FamiliarElderGuardianModel extends FamiliarGeoModel<FamiliarElderGuardianEntity> {
    public FamiliarElderGuardianModel() {
        super("familiar_elder_guardian");
    }
}
