/*
 * Empty AbstractFamiliarEntity subclass whose constructor fixes its id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The mooshroom familiar, id familiar_mooshroom.
 */
public class FamiliarMooshroomEntity extends AbstractFamiliarEntity {
    /**
     * Accepts an EntityType for this class or a subclass, plus the level.
     */
    public FamiliarMooshroomEntity(EntityType<? extends FamiliarMooshroomEntity> type, Level level) {
        super(type, level, "familiar_mooshroom");
    }
}
