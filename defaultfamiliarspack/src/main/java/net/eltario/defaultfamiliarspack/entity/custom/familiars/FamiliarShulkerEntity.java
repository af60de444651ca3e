/*
 * Inherits all members from AbstractFamiliarEntity, adding only a constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The shulker familiar, id familiar_shulker.
 */
public class FamiliarShulkerEntity extends AbstractFamiliarEntity {
    /**
     * Passes the caller's type and level plus a constant id.
     */
    public FamiliarShulkerEntity(EntityType<? extends FamiliarShulkerEntity> type, Level level) {
        super(type, level, "familiar_shulker");
    }
}
