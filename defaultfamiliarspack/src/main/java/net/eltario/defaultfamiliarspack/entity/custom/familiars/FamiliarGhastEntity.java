/*
 * Familiar entity that inherits everything and passes a constant id upward.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ghast familiar, id familiar_ghast.
 */
public class FamiliarGhastEntity extends AbstractFamiliarEntity {
    /**
     * No extra setup occurs after calling the superclass.
     */
    public FamiliarGhastEntity(EntityType<? extends FamiliarGhastEntity> type, Level level) {
        super(type, level, "familiar_ghast");
    }
}
