/*
 * Blaze familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_blaze.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The blaze familiar, id familiar_blaze.
 */
public class FamiliarBlazeEntity extends AbstractFamiliarEntity {
    public FamiliarBlazeEntity(EntityType<? extends FamiliarBlazeEntity> type, Level level) {
        super(type, level, "familiar_blaze");
    }
}
