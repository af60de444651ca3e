/*
 * Familiar type that overrides no methods and keeps no state of its own.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The wither familiar, id familiar_wither.
 */
public class FamiliarWitherEntity extends AbstractFamiliarEntity {
    /**
     * Forwards both arguments with the literal id.
     */
    public FamiliarWitherEntity(EntityType<? extends FamiliarWitherEntity> type, Level level) {
        super(type, level, "familiar_wither");
    }
}
