/*
 * The constructor hands the asset name familiar_pillager to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_pillager.geo.json,
 * textures/entity/familiars/familiar_pillager.png and
 * animations/familiars/familiar_pillager_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarPillagerEntity;

/**
 * GeckoLib model of the pillager familiar.
 */
public class FamiliarPillagerModel extends FamiliarGeoModel<FamiliarPillagerEntity> {
    public FamiliarPillagerModel() {
        super("familiar_pillager");
    }
}
