/*
 * Declares no fields or overrides, so it behaves exactly as AbstractFamiliarEntity does.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ocelot familiar, id familiar_ocelot.
 */
public class FamiliarOcelotEntity extends AbstractFamiliarEntity {
    /**
     * Passes the arguments and a constant id upward.
     */
    public FamiliarOcelotEntity(EntityType<? extends FamiliarOcelotEntity> type, Level level) {
        super(type, level, "familiar_ocelot");
    }
}
