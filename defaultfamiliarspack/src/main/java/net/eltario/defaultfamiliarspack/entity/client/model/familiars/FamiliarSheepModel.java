/*
 * The constructor hands the name familiar_sheep to FamiliarGeoModel, so each instance resolves
 * geo/familiars/familiar_sheep.geo.json, textures/entity/familiars/familiar_sheep.png and
 * animations/familiars/familiar_sheep_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarSheepEntity;

/**
 * GeckoLib model of the sheep familiar.
 */
public class FamiliarSheepModel extends FamiliarGeoModel<FamiliarSheepEntity> {
    public FamiliarSheepModel() {
        super("familiar_sheep");
    }
}
