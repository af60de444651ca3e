/*
 * Empty subclass except for a constructor fixing its id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The glow squid familiar, id familiar_glowsquid.
 */
public class FamiliarGlowSquidEntity extends AbstractFamiliarEntity {
    /**
     * The id is written glowsquid with no inner underscore, and is passed exactly so.
     */
    public FamiliarGlowSquidEntity(EntityType<? extends FamiliarGlowSquidEntity> type, Level level) {
        super(type, level, "familiar_glowsquid");
    }
}
