/*
 * Member-free familiar subclass; the constructor sets the only distinct value.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The fox familiar, id familiar_fox.
 */
public class FamiliarFoxEntity extends AbstractFamiliarEntity {
    /**
     * Forwards type, level and a literal id.
     */
    public FamiliarFoxEntity(EntityType<? extends FamiliarFoxEntity> type, Level level) {
        super(type, level, "familiar_fox");
    }
}
