/*
 * Inherits everything from AbstractFamiliarEntity; the constructor binds a fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The parrot familiar, id familiar_parrot.
 */
public class FamiliarParrotEntity extends AbstractFamiliarEntity {
    /**
     * Type and level from the caller are forwarded unchanged.
     */
    public FamiliarParrotEntity(EntityType<? extends FamiliarParrotEntity> type, Level level) {
        super(type, level, "familiar_parrot");
    }
}
