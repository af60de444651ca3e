/*
 * Bat familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_bat.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The bat familiar, id familiar_bat.
 */
public class FamiliarBatEntity extends AbstractFamiliarEntity {
    public FamiliarBatEntity(EntityType<? extends FamiliarBatEntity> type, Level level) {
        super(type, level, "familiar_bat");
    }
}
