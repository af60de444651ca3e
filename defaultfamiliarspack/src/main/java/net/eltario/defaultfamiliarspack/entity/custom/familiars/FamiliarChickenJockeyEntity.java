/*
 * Declares a familiar entity class that adds no members, leaving all behaviour to
 * AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The chicken jockey familiar, id familiar_chicken_jockey.
 */
public class FamiliarChickenJockeyEntity extends AbstractFamiliarEntity {
    /**
     * Forwards type and level unchanged, adding the constant id.
     */
    public FamiliarChickenJockeyEntity(EntityType<? extends FamiliarChickenJockeyEntity> type, Level level) {
        super(type, level, "familiar_chicken_jockey");
    }
}
