/*
 * The constructor always hands the fixed asset name familiar_strider_jockey to FamiliarGeoModel,
 * so each instance resolves geo/familiars/familiar_strider_jockey.geo.json,
 * textures/entity/familiars/familiar_strider_jockey.png and
 * animations/familiars/familiar_strider_jockey_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStriderJockeyEntity;

/**
 * GeckoLib model of the strider jockey familiar.
 */
public class FamiliarStriderJockeyModel extends FamiliarGeoModel<FamiliarStriderJockeyEntity> {
    public FamiliarStriderJockeyModel() {
        super("familiar_strider_jockey");
    }
}
