/*
 * Familiar class with no fields or overrides, inheriting everything from AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The villager familiar, id familiar_villager.
 */
public class FamiliarVillagerEntity extends AbstractFamiliarEntity {
    /**
     * Hands the caller's type and level upward with a literal id.
     */
    public FamiliarVillagerEntity(EntityType<? extends FamiliarVillagerEntity> type, Level level) {
        super(type, level, "familiar_villager");
    }
}
