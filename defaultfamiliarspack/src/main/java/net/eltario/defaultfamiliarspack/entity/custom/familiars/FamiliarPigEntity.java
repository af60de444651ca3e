/*
 * Bare familiar subclass that only fixes its id at construction.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The pig familiar, id familiar_pig.
 */
public class FamiliarPigEntity extends AbstractFamiliarEntity {
    /**
     * Forwards both arguments and the literal id.
     */
    public FamiliarPigEntity(EntityType<? extends FamiliarPigEntity> type, Level level) {
        super(type, level, "familiar_pig");
    }
}
