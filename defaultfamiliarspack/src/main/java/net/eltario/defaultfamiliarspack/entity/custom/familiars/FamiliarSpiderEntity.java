/*
 * Subclass of AbstractFamiliarEntity with no members besides its constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The spider familiar, id familiar_spider.
 */
public class FamiliarSpiderEntity extends AbstractFamiliarEntity {
    /**
     * Passes type, level and a literal id to the superclass.
     */
    public FamiliarSpiderEntity(EntityType<? extends FamiliarSpiderEntity> type, Level level) {
        super(type, level, "familiar_spider");
    }
}
