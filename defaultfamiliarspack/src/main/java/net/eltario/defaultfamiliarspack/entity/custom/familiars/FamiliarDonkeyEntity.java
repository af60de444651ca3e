/*
 * Inherits all behaviour from AbstractFamiliarEntity and contributes only a constant id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The donkey familiar, id familiar_donkey.
 */
public class FamiliarDonkeyEntity extends AbstractFamiliarEntity {
    /**
     * Any EntityType whose class extends this one may be passed.
     */
    public FamiliarDonkeyEntity(EntityType<? extends FamiliarDonkeyEntity> type, Level level) {
        super(type, level, "familiar_donkey");
    }
}
