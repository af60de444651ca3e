/*
 * Subclass of AbstractFamiliarEntity that keeps no state and overrides no methods.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The pillager familiar, id familiar_pillager.
 */
public class FamiliarPillagerEntity extends AbstractFamiliarEntity {
    /**
     * Hands the caller's type and level upward with a constant id.
     */
    public FamiliarPillagerEntity(EntityType<? extends FamiliarPillagerEntity> type, Level level) {
        super(type, level, "familiar_pillager");
    }
}
