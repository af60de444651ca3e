/*
 * The constructor hands the fixed asset name familiar_snow_golem to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_snow_golem.geo.json,
 * textures/entity/familiars/familiar_snow_golem.png and
 * animations/familiars/familiar_snow_golem_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSnowGolemEntity;

/**
 * GeckoLib model of the snow golem familiar.
 */
public class FamiliarSnowGolemModel extends FamiliarGeoModel<FamiliarSnowGolemEntity> {
    public FamiliarSnowGolemModel() {
        super("familiar_snow_golem");
    }
}
