/*
 * A familiar entity with no behaviour of its own; everything comes from AbstractFamiliarEntity,
 * which receives the type and level it is constructed with.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars.classic;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.AbstractFamiliarEntity;

/**
 * The 1-Up familiar (classic), id one_up.
 */
public class OneUpEntity extends AbstractFamiliarEntity {
    public OneUpEntity(EntityType<? extends OneUpEntity> type, Level level) {
        // Every instance gets this same id, whatever entity type is passed in.
        super(type, level, "one_up");
    }
}
