/*
 * Empty familiar subclass except for a constructor binding its id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The vex familiar, id familiar_vex.
 */
public class FamiliarVexEntity extends AbstractFamiliarEntity {
    /**
     * Arguments pass to super unchanged with the constant id.
     */
    public FamiliarVexEntity(EntityType<? extends FamiliarVexEntity> type, Level level) {
        super(type, level, "familiar_vex");
    }
}
