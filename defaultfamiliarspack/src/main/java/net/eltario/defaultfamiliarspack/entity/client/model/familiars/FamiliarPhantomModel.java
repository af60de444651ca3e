/*
 * The constructor hands the asset name familiar_phantom to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_phantom.geo.json, textures/entity/familiars/familiar_phantom.png
 * and animations/familiars/familiar_phantom_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPhantomEntity;

/**
 * GeckoLib model of the phantom familiar.
 */
public class FamiliarPhantomModel extends FamiliarGeoModel<FamiliarPhantomEntity> {
    public FamiliarPhantomModel() {
        super("familiar_phantom");
    }
}
