/*
 * Familiar subclass with no fields or methods beyond the id-fixing constructor.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The strider familiar, id familiar_strider.
 */
public class FamiliarStriderEntity extends AbstractFamiliarEntity {
    /**
     * Both arguments reach super unchanged, with the literal id.
     */
    public FamiliarStriderEntity(EntityType<? extends FamiliarStriderEntity> type, Level level) {
        super(type, level, "familiar_strider");
    }
}
