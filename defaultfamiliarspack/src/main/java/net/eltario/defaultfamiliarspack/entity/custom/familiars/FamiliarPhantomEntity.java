/*
 * No members beyond a constructor; the superclass provides all state and behaviour.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The phantom familiar, id familiar_phantom.
 */
public class FamiliarPhantomEntity extends AbstractFamiliarEntity {
    /**
     * Supplies the constant id alongside both arguments.
     */
    public FamiliarPhantomEntity(EntityType<? extends FamiliarPhantomEntity> type, Level level) {
        super(type, level, "familiar_phantom");
    }
}
