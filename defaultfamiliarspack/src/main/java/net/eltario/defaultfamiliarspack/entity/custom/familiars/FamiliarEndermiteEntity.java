/*
 * Holds no fields and overrides nothing, differing from sibling familiars only in its id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The endermite familiar, id familiar_endermite.
 */
public class FamiliarEndermiteEntity extends AbstractFamiliarEntity {
    /**
     * Arguments pass through to the superclass unchanged.
     */
    public FamiliarEndermiteEntity(EntityType<? extends FamiliarEndermiteEntity> type, Level level) {
        super(type, level, "familiar_endermite");
    }
}
