/*
 * Familiar class declaring only a constructor; everything else is inherited.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The sheep familiar, id familiar_sheep.
 */
public class FamiliarSheepEntity extends AbstractFamiliarEntity {
    /**
     * Forwards its arguments with the literal id.
     */
    public FamiliarSheepEntity(EntityType<? extends FamiliarSheepEntity> type, Level level) {
        super(type, level, "familiar_sheep");
    }
}
