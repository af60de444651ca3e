/*
 * Cat familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_cat.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The cat familiar, id familiar_cat.
 */
public class FamiliarCatEntity extends AbstractFamiliarEntity {
    public FamiliarCatEntity(EntityType<? extends FamiliarCatEntity> type, Level level) {
        super(type, level, "familiar_cat");
    }
}
