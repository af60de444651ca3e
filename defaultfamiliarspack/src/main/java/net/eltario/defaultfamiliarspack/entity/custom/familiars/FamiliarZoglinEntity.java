/*
 * Empty familiar class apart from a constructor that fixes its id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The zoglin familiar, id familiar_zoglin.
 */
public class FamiliarZoglinEntity extends AbstractFamiliarEntity {
    /**
     * Passes both arguments through to the superclass.
     */
    public FamiliarZoglinEntity(EntityType<? extends FamiliarZoglinEntity> type, Level level) {
        super(type, level, "familiar_zoglin");
    }
}
