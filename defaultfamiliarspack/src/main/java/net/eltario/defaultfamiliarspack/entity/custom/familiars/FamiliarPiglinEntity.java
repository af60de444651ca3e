/*
 * Concrete familiar subclass that adds only a constructor with a fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The piglin familiar, id familiar_piglin.
 */
public class FamiliarPiglinEntity extends AbstractFamiliarEntity {
    /**
     * Passes type and level to super unchanged.
     */
    public FamiliarPiglinEntity(EntityType<? extends FamiliarPiglinEntity> type, Level level) {
        super(type, level, "familiar_piglin");
    }
}
