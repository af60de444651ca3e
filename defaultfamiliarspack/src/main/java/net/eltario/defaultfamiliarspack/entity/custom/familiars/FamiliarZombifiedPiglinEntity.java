/*
 * Declares a familiar entity type whose sole code is a constructor passing a constant id to
 * AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The zombified piglin familiar, id familiar_zombified_piglin.
 */
public class FamiliarZombifiedPiglinEntity extends AbstractFamiliarEntity {
    /**
     * The wildcard also accepts EntityTypes of subclasses.
     */
    public FamiliarZombifiedPiglinEntity(EntityType<? extends FamiliarZombifiedPiglinEntity> type, Level level) {
        super(type, level, "familiar_zombified_piglin");
    }
}
