/*
 * Relies entirely on AbstractFamiliarEntity for state and behaviour.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ender dragon familiar, id familiar_ender_dragon.
 */
public class FamiliarEnderDragonEntity extends AbstractFamiliarEntity {
    /**
     * Hands the given type and level to the superclass along with a literal id.
     */
    public FamiliarEnderDragonEntity(EntityType<? extends FamiliarEnderDragonEntity> type, Level level) {
        super(type, level, "familiar_ender_dragon");
    }
}
