/*
 * Subclass of AbstractFamiliarEntity that only fixes its id; no overrides are declared.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The enderman familiar, id familiar_enderman.
 */
public class FamiliarEndermanEntity extends AbstractFamiliarEntity {
    /**
     * The caller supplies type and level; the id is constant.
     */
    public FamiliarEndermanEntity(EntityType<? extends FamiliarEndermanEntity> type, Level level) {
        super(type, level, "familiar_enderman");
    }
}
