/*
 * Empty subclass of AbstractFamiliarEntity; its constructor is the only code it adds.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The drowned familiar, id familiar_drowned.
 */
public class FamiliarDrownedEntity extends AbstractFamiliarEntity {
    /**
     * Passes its arguments straight through with a hard-coded id.
     */
    public FamiliarDrownedEntity(EntityType<? extends FamiliarDrownedEntity> type, Level level) {
        super(type, level, "familiar_drowned");
    }
}
