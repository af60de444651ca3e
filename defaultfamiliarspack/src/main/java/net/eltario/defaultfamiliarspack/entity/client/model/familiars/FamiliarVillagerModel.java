/*
 * The constructor hands the asset name familiar_villager to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_villager.geo.json,
 * textures/entity/familiars/familiar_villager.png and
 * animations/familiars/familiar_villager_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarVillagerEntity;

/**
 * GeckoLib model of the villager familiar.
 */
public class FamiliarVillagerModel extends FamiliarGeoModel<FamiliarVillagerEntity> {
    public FamiliarVillagerModel() {
        super("familiar_villager");
    }
}
