/*
 * Declares only a constructor; all other members come from AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The guardian familiar, id familiar_guardian.
 */
public class FamiliarGuardianEntity extends AbstractFamiliarEntity {
    /**
     * Passes the literal id with the caller's type and level to the superclass.
     */
    public FamiliarGuardianEntity(EntityType<? extends FamiliarGuardianEntity> type, Level level) {
        super(type, level, "familiar_guardian");
    }
}
