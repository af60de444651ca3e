/*
 * Bare familiar subclass; nothing is declared besides its constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The witch familiar, id familiar_witch.
 */
public class FamiliarWitchEntity extends AbstractFamiliarEntity {
    /**
     * Passes type, level and a constant id to super.
     */
    public FamiliarWitchEntity(EntityType<? extends FamiliarWitchEntity> type, Level level) {
        super(type, level, "familiar_witch");
    }
}
