/*
 * The constructor hands the asset name familiar_spider to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_spider.geo.json, textures/entity/familiars/familiar_spider.png
 * and animations/familiars/familiar_spider_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSpiderEntity;

/**
 * GeckoLib model of the spider familiar.
 */
public class FamiliarSpiderModel extends FamiliarGeoModel<FamiliarSpiderEntity> {
    public FamiliarSpiderModel() {
        super("familiar_spider");
    }
}
