/*
 * Inherits all fields and methods from AbstractFamiliarEntity and overrides none.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The horse familiar, id familiar_horse.
 */
public class FamiliarHorseEntity extends AbstractFamiliarEntity {
    /**
     * Forwards the arguments and the literal id to super.
     */
    public FamiliarHorseEntity(EntityType<? extends FamiliarHorseEntity> type, Level level) {
        super(type, level, "familiar_horse");
    }
}
