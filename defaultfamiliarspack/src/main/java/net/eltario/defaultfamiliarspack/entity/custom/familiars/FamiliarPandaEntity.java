/*
 * Familiar subclass whose only code is a constructor passing a constant id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The panda familiar, id familiar_panda.
 */
public class FamiliarPandaEntity extends AbstractFamiliarEntity {
    /**
     * Nothing runs besides the super call.
     */
    public FamiliarPandaEntity(EntityType<? extends FamiliarPandaEntity> type, Level level) {
        super(type, level, "familiar_panda");
    }
}
