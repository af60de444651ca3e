/*
 * The constructor hands the asset name familiar_rabbit to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_rabbit.geo.json, textures/entity/familiars/familiar_rabbit.png
 * and animations/familiars/familiar_rabbit_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarRabbitEntity;

/**
 * GeckoLib model of the rabbit familiar.
 */
public class FamiliarRabbitModel extends FamiliarGeoModel<FamiliarRabbitEntity> {
    public FamiliarRabbitModel() {
        super("familiar_rabbit");
    }
}
