/*
 * The constructor hands the asset name familiar_hoglin to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_hoglin.geo.json, textures/entity/familiars/familiar_hoglin.png
 * and animations/familiars/familiar_hoglin_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarHoglinEntity;

/**
 * GeckoLib model of the hoglin familiar.
 */
public class FamiliarHoglinModel extends FamiliarGeoModel<FamiliarHoglinEntity> {
    public FamiliarHoglinModel() {
        super("familiar_hoglin");
    }
}
