/*
 * Familiar class that adds no members and relies on the superclass for all behaviour.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The magma cube familiar, id familiar_magma_cube.
 */
public class FamiliarMagmaCubeEntity extends AbstractFamiliarEntity {
    /**
     * Supplies only the literal id.
     */
    public FamiliarMagmaCubeEntity(EntityType<? extends FamiliarMagmaCubeEntity> type, Level level) {
        super(type, level, "familiar_magma_cube");
    }
}
