/*
 * The constructor hands the asset name familiar_ocelot to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_ocelot.geo.json, textures/entity/familiars/familiar_ocelot.png
 * and animations/familiars/familiar_ocelot_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarOcelotEntity;

/**
 * GeckoLib model of the ocelot familiar.
 */
public class FamiliarOcelotModel extends FamiliarGeoModel<FamiliarOcelotEntity> {
    public FamiliarOcelotModel() {
        super("familiar_ocelot");
    }
}
