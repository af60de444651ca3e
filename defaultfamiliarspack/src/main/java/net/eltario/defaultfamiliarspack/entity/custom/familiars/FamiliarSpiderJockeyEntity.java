/*
 * Familiar entity type that keeps no state of its own and overrides no superclass method.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The spider jockey familiar, id familiar_spider_jockey.
 */
public class FamiliarSpiderJockeyEntity extends AbstractFamiliarEntity {
    /**
     * Supplies a constant id with both arguments.
     */
    public FamiliarSpiderJockeyEntity(EntityType<? extends FamiliarSpiderJockeyEntity> type, Level level) {
        super(type, level, "familiar_spider_jockey");
    }
}
