/*
 * The constructor hands the name familiar_squid to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_squid.geo.json, textures/entity/familiars/familiar_squid.png and
 * animations/familiars/familiar_squid_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSquidEntity;

/**
 * GeckoLib model of the squid familiar.
 */
public class FamiliarSquidModel extends FamiliarGeoModel<FamiliarSquidEntity> {
    public FamiliarSquidModel() {
        super("familiar_squid");
    }
}
