/*
 * Bee familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_bee.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The bee familiar, id familiar_bee.
 */
public class FamiliarBeeEntity extends AbstractFamiliarEntity {
    public FamiliarBeeEntity(EntityType<? extends FamiliarBeeEntity> type, Level level) {
        super(type, level, "familiar_bee");
    }
}
