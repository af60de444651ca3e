/*
 * Declares a familiar entity whose only code is a constructor forwarding its arguments with a
 * fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The skeleton horseman familiar, id familiar_skeleton_horseman.
 */
public class FamiliarSkeletonHorsemanEntity extends AbstractFamiliarEntity {
    /**
     * Nothing else runs during construction.
     */
    public FamiliarSkeletonHorsemanEntity(EntityType<? extends FamiliarSkeletonHorsemanEntity> type, Level level) {
        super(type, level, "familiar_skeleton_horseman");
    }
}
