/*
 * The constructor hands the fixed asset name familiar_spider_jockey to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_spider_jockey.geo.json,
 * textures/entity/familiars/familiar_spider_jockey.png and
 * animations/familiars/familiar_spider_jockey_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderJockeyEntity;

/**
 * GeckoLib model of the spider jockey familiar.
 */
public class FamiliarSpiderJockeyModel extends FamiliarGeoModel<FamiliarSpiderJockeyEntity> {
    public FamiliarSpiderJockeyModel() {
        super("familiar_spider_jockey");
    }
}
