/*
 * The constructor hands the name familiar_panda to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_panda.geo.json, textures/entity/familiars/familiar_panda.png and
 * animations/familiars/familiar_panda_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPandaEntity;

/**
 * GeckoLib model of the panda familiar.
 */
public class FamiliarPandaModel extends FamiliarGeoModel<FamiliarPandaEntity> {
    public FamiliarPandaModel() {
        super("familiar_panda");
    }
}
