/*
 * The constructor hands the fixed asset name familiar_hoglin_jockey to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_hoglin_jockey.geo.json,
 * textures/entity/familiars/familiar_hoglin_jockey.png and
 * animations/familiars/familiar_hoglin_jockey_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinJockeyEntity;

/**
 * GeckoLib model of the hoglin jockey familiar.
 */
public class FamiliarHoglinJockeyModel extends FamiliarGeoModel<FamiliarHoglinJockeyEntity> {
    public FamiliarHoglinJockeyModel() {
        super("familiar_hoglin_jockey");
    }
}
