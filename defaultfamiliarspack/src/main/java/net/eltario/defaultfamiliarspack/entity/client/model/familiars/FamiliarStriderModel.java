/*
 * The constructor hands the asset name familiar_strider to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_strider.geo.json, textures/entity/familiars/familiar_strider.png
 * and animations/familiars/familiar_strider_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarStriderEntity;

/**
 * GeckoLib model of the strider familiar.
 */
public class FamiliarStriderModel extends FamiliarGeoModel<FamiliarStriderEntity> {
    public FamiliarStriderModel() {
        super("familiar_strider");
    }
}
