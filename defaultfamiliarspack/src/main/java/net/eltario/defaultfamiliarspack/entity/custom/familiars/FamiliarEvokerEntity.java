/*
 * Thin AbstractFamiliarEntity subclass whose constructor supplies a fixed id and nothing more.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The evoker familiar, id familiar_evoker.
 */
public class FamiliarEvokerEntity extends AbstractFamiliarEntity {
    /**
     * The type may be this class's EntityType or a subtype's.
     */
    public FamiliarEvokerEntity(EntityType<? extends FamiliarEvokerEntity> type, Level level) {
        super(type, level, "familiar_evoker");
    }
}
