/*
 * Familiar entity subclass with no fields or overrides; only the id passed upward distinguishes
 * it.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The zombie villager familiar, id familiar_zombie_villager.
 */
public class FamiliarZombieVillagerEntity extends AbstractFamiliarEntity {
    /**
     * Type and level are forwarded unchanged.
     */
    public FamiliarZombieVillagerEntity(EntityType<? extends FamiliarZombieVillagerEntity> type, Level level) {
        super(type, level, "familiar_zombie_villager");
    }
}
