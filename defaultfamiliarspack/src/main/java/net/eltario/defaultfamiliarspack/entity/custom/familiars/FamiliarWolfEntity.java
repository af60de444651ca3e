/*
 * Familiar subclass relying entirely on AbstractFamiliarEntity for behaviour.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The wolf familiar, id familiar_wolf.
 */
public class FamiliarWolfEntity extends AbstractFamiliarEntity {
    /**
     * The constructor only forwards type and level with a constant id.
     */
    public FamiliarWolfEntity(EntityType<? extends FamiliarWolfEntity> type, Level level) {
        super(type, level, "familiar_wolf");
    }
}
