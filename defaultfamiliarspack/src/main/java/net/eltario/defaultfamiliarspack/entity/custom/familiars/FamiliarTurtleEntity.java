/*
 * Minimal familiar subclass; the superclass supplies all state and behaviour.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The turtle familiar, id familiar_turtle.
 */
public class FamiliarTurtleEntity extends AbstractFamiliarEntity {
    /**
     * Forwards type, level and a fixed id.
     */
    public FamiliarTurtleEntity(EntityType<? extends FamiliarTurtleEntity> type, Level level) {
        super(type, level, "familiar_turtle");
    }
}
