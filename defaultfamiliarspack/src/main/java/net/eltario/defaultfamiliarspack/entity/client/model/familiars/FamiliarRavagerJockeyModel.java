/*
 * The constructor always hands the fixed asset name familiar_ravager_jockey to FamiliarGeoModel,
 * so each instance resolves geo/familiars/familiar_ravager_jockey.geo.json,
 * textures/entity/familiars/familiar_ravager_jockey.png and
 * animations/familiars/familiar_ravager_jockey_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRavagerJockeyEntity;

/**
 * GeckoLib model of the ravager jockey familiar.
 */
public class FamiliarRavagerJockeyModel extends FamiliarGeoModel<FamiliarRavagerJockeyEntity> {
    public FamiliarRavagerJockeyModel() {
        super("familiar_ravager_jockey");
    }
}
