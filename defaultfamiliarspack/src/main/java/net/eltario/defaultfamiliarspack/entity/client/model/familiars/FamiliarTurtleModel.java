/*
 * The constructor hands the asset name familiar_turtle to FamiliarGeoModel, so each instance
 * resolves geo/familiars/familiar_turtle.geo.json, textures/entity/familiars/familiar_turtle.png
 * and animations/familiars/familiar_turtle_idle.animation.json.
 */
package net.eltario.defaultfamiliarspack.entity.client.model.familiars;

import net.eltario.defaultfamiliarspack.entity.custom.familiars.FamiliarTurtleEntity;

/**
 * GeckoLib model of the turtle familiar.
 */
public class FamiliarTurtleModel extends FamiliarGeoModel<FamiliarTurtleEntity> {
    public FamiliarTurtleModel() {
        super("familiar_turtle");
    }
}
