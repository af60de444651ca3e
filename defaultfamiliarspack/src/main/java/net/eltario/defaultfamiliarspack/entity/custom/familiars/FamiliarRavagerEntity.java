/*
 * Familiar subclass without fields or overrides; its constructor alone sets it apart.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ravager familiar, id familiar_ravager.
 */
public class FamiliarRavagerEntity extends AbstractFamiliarEntity {
    /**
     * Sends both arguments and a literal id upward.
     */
    public FamiliarRavagerEntity(EntityType<? extends FamiliarRavagerEntity> type, Level level) {
        super(type, level, "familiar_ravager");
    }
}
