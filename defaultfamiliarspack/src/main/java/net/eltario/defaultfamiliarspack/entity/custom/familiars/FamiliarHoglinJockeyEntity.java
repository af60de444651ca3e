/*
 * Familiar entity subclass that declares nothing but a constructor passing a fixed id upward.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The hoglin jockey familiar, id familiar_hoglin_jockey.
 */
public class FamiliarHoglinJockeyEntity extends AbstractFamiliarEntity {
    /**
     * The wildcard lets a subclass's EntityType be used.
     */
    public FamiliarHoglinJockeyEntity(EntityType<? extends FamiliarHoglinJockeyEntity> type, Level level) {
        super(type, level, "familiar_hoglin_jockey");
    }
}
