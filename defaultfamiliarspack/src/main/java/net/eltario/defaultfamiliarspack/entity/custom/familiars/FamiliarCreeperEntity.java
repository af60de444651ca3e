/*
 * Concrete familiar entity with no fields or methods; only the id passed upward distinguishes it.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The creeper familiar, id familiar_creeper.
 */
public class FamiliarCreeperEntity extends AbstractFamiliarEntity {
    /**
     * Type and level go to the superclass untouched.
     */
    public FamiliarCreeperEntity(EntityType<? extends FamiliarCreeperEntity> type, Level level) {
        super(type, level, "familiar_creeper");
    }
}
