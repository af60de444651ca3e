/*
 * Bare AbstractFamiliarEntity subclass; only its constructor is declared.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The slime familiar, id familiar_slime.
 */
public class FamiliarSlimeEntity extends AbstractFamiliarEntity {
    /**
     * Forwards type and level and supplies the constant id.
     */
    public FamiliarSlimeEntity(EntityType<? extends FamiliarSlimeEntity> type, Level level) {
        super(type, level, "familiar_slime");
    }
}
