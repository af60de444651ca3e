/*
 * Inherits everything from AbstractFamiliarEntity and declares only its constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The zombie familiar, id familiar_zombie.
 */
public class FamiliarZombieEntity extends AbstractFamiliarEntity {
    /**
     * Supplies a literal id alongside the caller's type and level.
     */
    public FamiliarZombieEntity(EntityType<? extends FamiliarZombieEntity> type, Level level) {
        super(type, level, "familiar_zombie");
    }
}
