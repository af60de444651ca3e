/*
 * Brown mooshroom familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_brown_mooshroom.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The brown mooshroom familiar, id familiar_brown_mooshroom.
 */
public class FamiliarBrownMooshroomEntity extends AbstractFamiliarEntity {
    public FamiliarBrownMooshroomEntity(EntityType<? extends FamiliarBrownMooshroomEntity> type, Level level) {
        super(type, level, "familiar_brown_mooshroom");
    }
}
