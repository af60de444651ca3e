/*
 * Minimal subclass of AbstractFamiliarEntity whose only addition is a fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The salmon familiar, id familiar_salmon.
 */
public class FamiliarSalmonEntity extends AbstractFamiliarEntity {
    /**
     * Type and level come in and go to super unchanged.
     */
    public FamiliarSalmonEntity(EntityType<? extends FamiliarSalmonEntity> type, Level level) {
        super(type, level, "familiar_salmon");
    }
}
