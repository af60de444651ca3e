/*
 * Empty AbstractFamiliarEntity subclass apart from a constructor that fixes its id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The silverfish familiar, id familiar_silverfish.
 */
public class FamiliarSilverfishEntity extends AbstractFamiliarEntity {
    /**
     * Accepts this class's EntityType or a subclass's, and the level.
     */
    public FamiliarSilverfishEntity(EntityType<? extends FamiliarSilverfishEntity> type, Level level) {
        super(type, level, "familiar_silverfish");
    }
}
