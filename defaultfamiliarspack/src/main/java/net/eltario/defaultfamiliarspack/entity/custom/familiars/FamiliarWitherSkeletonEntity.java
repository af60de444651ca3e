/*
 * AbstractFamiliarEntity subclass with no members besides a constructor supplying a fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The wither skeleton familiar, id familiar_wither_skeleton.
 */
public class FamiliarWitherSkeletonEntity extends AbstractFamiliarEntity {
    /**
     * Type and level from the caller reach super unchanged.
     */
    public FamiliarWitherSkeletonEntity(EntityType<? extends FamiliarWitherSkeletonEntity> type, Level level) {
        super(type, level, "familiar_wither_skeleton");
    }
}
