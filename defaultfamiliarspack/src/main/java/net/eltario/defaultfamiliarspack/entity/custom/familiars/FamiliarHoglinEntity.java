/*
 * Concrete familiar class with no state of its own beyond what the superclass keeps.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The hoglin familiar, id familiar_hoglin.
 */
public class FamiliarHoglinEntity extends AbstractFamiliarEntity {
    /**
     * Only supplies the constant id.
     */
    public FamiliarHoglinEntity(EntityType<? extends FamiliarHoglinEntity> type, Level level) {
        super(type, level, "familiar_hoglin");
    }
}
