/*
 * Subclass of AbstractFamiliarEntity whose only declared code supplies a fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The vindicator familiar, id familiar_vindicator.
 */
public class FamiliarVindicatorEntity extends AbstractFamiliarEntity {
    /**
     * Type and level are forwarded as received.
     */
    public FamiliarVindicatorEntity(EntityType<? extends FamiliarVindicatorEntity> type, Level level) {
        super(type, level, "familiar_vindicator");
    }
}
