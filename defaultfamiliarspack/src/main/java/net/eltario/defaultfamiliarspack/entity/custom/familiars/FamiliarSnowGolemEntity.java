/*
 * Familiar class adding no behaviour, with a constructor that fixes the id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The snow golem familiar, id familiar_snow_golem.
 */
public class FamiliarSnowGolemEntity extends AbstractFamiliarEntity {
    /**
     * The caller's type and level pass through unchanged.
     */
    public FamiliarSnowGolemEntity(EntityType<? extends FamiliarSnowGolemEntity> type, Level level) {
        super(type, level, "familiar_snow_golem");
    }
}
