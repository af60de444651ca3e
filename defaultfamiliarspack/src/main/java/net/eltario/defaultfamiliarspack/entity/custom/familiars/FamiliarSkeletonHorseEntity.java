/*
 * Familiar subclass that overrides nothing and stores nothing, passing a literal id upward.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The skeleton horse familiar, id familiar_skeleton_horse.
 */
public class FamiliarSkeletonHorseEntity extends AbstractFamiliarEntity {
    /**
     * Type and level are forwarded exactly as given.
     */
    public FamiliarSkeletonHorseEntity(EntityType<? extends FamiliarSkeletonHorseEntity> type, Level level) {
        super(type, level, "familiar_skeleton_horse");
    }
}
