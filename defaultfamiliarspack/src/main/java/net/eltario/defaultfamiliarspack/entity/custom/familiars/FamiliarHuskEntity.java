/*
 * Subclass of AbstractFamiliarEntity distinguished only by the id its constructor passes.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The husk familiar, id familiar_husk.
 */
public class FamiliarHuskEntity extends AbstractFamiliarEntity {
    /**
     * Does nothing after the superclass constructor returns.
     */
    public FamiliarHuskEntity(EntityType<? extends FamiliarHuskEntity> type, Level level) {
        super(type, level, "familiar_husk");
    }
}
