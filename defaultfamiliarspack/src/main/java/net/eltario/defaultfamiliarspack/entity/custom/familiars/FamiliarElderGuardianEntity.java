/*
 * Declares no members beyond its constructor, so every behaviour comes from
 * AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The elder guardian familiar, id familiar_elder_guardian.
 */
public class FamiliarElderGuardianEntity extends AbstractFamiliarEntity {
    /**
     * Passes the same literal id for every instance created here.
     */
    public FamiliarElderGuardianEntity(EntityType<? extends FamiliarElderGuardianEntity> type, Level level) {
        super(type, level, "familiar_elder_guardian");
    }
}
