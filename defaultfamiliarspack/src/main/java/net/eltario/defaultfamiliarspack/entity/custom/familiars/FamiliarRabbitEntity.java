/*
 * Adds nothing but a constructor to AbstractFamiliarEntity, fixing the id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The rabbit familiar, id familiar_rabbit.
 */
public class FamiliarRabbitEntity extends AbstractFamiliarEntity {
    /**
     * Type and level are passed through unchanged.
     */
    public FamiliarRabbitEntity(EntityType<? extends FamiliarRabbitEntity> type, Level level) {
        super(type, level, "familiar_rabbit");
    }
}
