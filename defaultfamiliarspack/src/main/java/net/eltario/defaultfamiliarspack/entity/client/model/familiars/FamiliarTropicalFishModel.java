/*
 * The constructor hands the fixed asset name familiar_tropical_fish to FamiliarGeoModel, so each
 * instance resolves geo/familiars/familiar_tropical_fish.geo.json,
 * textures/entity/familiars/familiar_tropical_fish.png and
 * animations/familiars/familiar_tropical_fish_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTropicalFishEntity;

/**
 * GeckoLib model of the tropical fish familiar.
 */
public class FamiliarTropicalFishModel extends FamiliarGeoModel<FamiliarTropicalFishEntity> {
    public FamiliarTropicalFishModel() {
        super("familiar_tropical_fish");
    }
}
