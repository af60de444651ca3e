/*
 * Chicken familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_chicken.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The chicken familiar, id familiar_chicken.
 */
public class FamiliarChickenEntity extends AbstractFamiliarEntity {
    public FamiliarChickenEntity(EntityType<? extends FamiliarChickenEntity> type, Level level) {
        super(type, level, "familiar_chicken");
    }
}
