/*
 * Empty familiar subclass whose constructor binds a fixed id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The squid familiar, id familiar_squid.
 */
public class FamiliarSquidEntity extends AbstractFamiliarEntity {
    /**
     * The type may belong to this class or a subclass; the level is passed on.
     */
    public FamiliarSquidEntity(EntityType<? extends FamiliarSquidEntity> type, Level level) {
        super(type, level, "familiar_squid");
    }
}
