/*
 * Minimal AbstractFamiliarEntity subclass whose sole customization is the id given in its
 * constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The dolphin familiar, id familiar_dolphin.
 */
public class FamiliarDolphinEntity extends AbstractFamiliarEntity {
    /**
     * No work happens here before or after the super call.
     */
    public FamiliarDolphinEntity(EntityType<? extends FamiliarDolphinEntity> type, Level level) {
        super(type, level, "familiar_dolphin");
    }
}
