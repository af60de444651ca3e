/*
 * The constructor hands the fixed asset name familiar_iron_golem to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_iron_golem.geo.json,
 * textures/entity/familiars/familiar_iron_golem.png and
 * animations/familiars/familiar_iron_golem_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarIronGolemEntity;

/**
 * GeckoLib model of the iron golem familiar.
 */
public class FamiliarIronGolemModel extends FamiliarGeoModel<FamiliarIronGolemEntity> {
    public FamiliarIronGolemModel() {
        super("familiar_iron_golem");
    }
}
