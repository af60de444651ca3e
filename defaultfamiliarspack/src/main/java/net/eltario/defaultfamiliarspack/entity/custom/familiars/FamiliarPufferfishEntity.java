/*
 * Empty familiar subclass; all behaviour comes from AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The pufferfish familiar, id familiar_pufferfish.
 */
public class FamiliarPufferfishEntity extends AbstractFamiliarEntity {
    /**
     * The constructor only forwards type, level and a constant id.
     */
    public FamiliarPufferfishEntity(EntityType<? extends FamiliarPufferfishEntity> type, Level level) {
        super(type, level, "familiar_pufferfish");
    }
}
