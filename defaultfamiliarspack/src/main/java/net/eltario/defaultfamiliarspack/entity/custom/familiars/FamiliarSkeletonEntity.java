/*
 * Familiar type with no fields or overridden methods; the id is its only difference.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The skeleton familiar, id familiar_skeleton.
 */
public class FamiliarSkeletonEntity extends AbstractFamiliarEntity {
    /**
     * Both arguments go straight to super.
     */
    public FamiliarSkeletonEntity(EntityType<? extends FamiliarSkeletonEntity> type, Level level) {
        super(type, level, "familiar_skeleton");
    }
}
