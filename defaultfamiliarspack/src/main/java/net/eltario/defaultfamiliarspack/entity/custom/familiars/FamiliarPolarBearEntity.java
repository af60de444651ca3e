/*
 * Familiar type with no members of its own besides the id-fixing constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The polar bear familiar, id familiar_polar_bear.
 */
public class FamiliarPolarBearEntity extends AbstractFamiliarEntity {
    /**
     * The arguments go to super together with the literal id.
     */
    public FamiliarPolarBearEntity(EntityType<? extends FamiliarPolarBearEntity> type, Level level) {
        super(type, level, "familiar_polar_bear");
    }
}
