/*
 * Axolotl familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_axolotl.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The axolotl familiar, id familiar_axolotl.
 */
public class FamiliarAxolotlEntity extends AbstractFamiliarEntity {
    public FamiliarAxolotlEntity(EntityType<? extends FamiliarAxolotlEntity> type, Level level) {
        super(type, level, "familiar_axolotl");
    }
}
