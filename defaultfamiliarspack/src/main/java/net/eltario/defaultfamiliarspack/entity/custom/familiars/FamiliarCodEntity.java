/*
 * Cod familiar subclass with no members of its own; everything else is inherited.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The cod familiar, id familiar_cod.
 */
public class FamiliarCodEntity extends AbstractFamiliarEntity {
    /**
     * Supplies the fixed id to the superclass constructor.
     */
    public FamiliarCodEntity(EntityType<? extends FamiliarCodEntity> type, Level level) {
        super(type, level, "familiar_cod");
    }
}
