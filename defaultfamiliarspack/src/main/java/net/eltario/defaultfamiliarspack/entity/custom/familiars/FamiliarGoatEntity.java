/*
 * Adds no behaviour to AbstractFamiliarEntity, only pairing this class with a constant id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The goat familiar, id familiar_goat.
 */
public class FamiliarGoatEntity extends AbstractFamiliarEntity {
    /**
     * Type and level are forwarded as received.
     */
    public FamiliarGoatEntity(EntityType<? extends FamiliarGoatEntity> type, Level level) {
        super(type, level, "familiar_goat");
    }
}
