/*
 * Declares a familiar entity that inherits all behaviour and passes a constant id to its
 * superclass.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ravager jockey familiar, id familiar_ravager_jockey.
 */
public class FamiliarRavagerJockeyEntity extends AbstractFamiliarEntity {
    /**
     * No other setup is performed.
     */
    public FamiliarRavagerJockeyEntity(EntityType<? extends FamiliarRavagerJockeyEntity> type, Level level) {
        super(type, level, "familiar_ravager_jockey");
    }
}
