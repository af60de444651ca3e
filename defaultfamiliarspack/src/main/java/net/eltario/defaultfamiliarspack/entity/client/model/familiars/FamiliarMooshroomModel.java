/*
 * The constructor hands the asset name familiar_mooshroom to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_mooshroom.geo.json,
 * textures/entity/familiars/familiar_mooshroom.png and
 * animations/familiars/familiar_mooshroom_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarMooshroomEntity;

/**
 * GeckoLib model of the mooshroom familiar.
 */
public class FamiliarMooshroomModel extends FamiliarGeoModel<FamiliarMooshroomEntity> {
    public FamiliarMooshroomModel() {
        super("familiar_mooshroom");
    }
}
