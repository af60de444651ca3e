/*
 * The constructor hands the name familiar_mule to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_mule.geo.json, textures/entity/familiars/familiar_mule.png and
 * animations/familiars/familiar_mule_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMuleEntity;

/**
 * GeckoLib model of the mule familiar.
 */
public class FamiliarMuleModel extends FamiliarGeoModel<FamiliarMuleEntity> {
    public FamiliarMuleModel() {
        super("familiar_mule");
    }
}
