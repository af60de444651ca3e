/*
 * Inherits all behaviour from AbstractFamiliarEntity and declares only a constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The stray familiar, id familiar_stray.
 */
public class FamiliarStrayEntity extends AbstractFamiliarEntity {
    /**
     * Forwards the arguments along with the constant id.
     */
    public FamiliarStrayEntity(EntityType<? extends FamiliarStrayEntity> type, Level level) {
        super(type, level, "familiar_stray");
    }
}
