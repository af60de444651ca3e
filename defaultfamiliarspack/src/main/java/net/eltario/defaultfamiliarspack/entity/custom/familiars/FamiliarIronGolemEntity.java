/*
 * Minimal familiar type: no fields, no overrides, one constructor fixing the id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The iron golem familiar, id familiar_iron_golem.
 */
public class FamiliarIronGolemEntity extends AbstractFamiliarEntity {
    /**
     * Type and level come from the caller unchanged.
     */
    public FamiliarIronGolemEntity(EntityType<? extends FamiliarIronGolemEntity> type, Level level) {
        super(type, level, "familiar_iron_golem");
    }
}
