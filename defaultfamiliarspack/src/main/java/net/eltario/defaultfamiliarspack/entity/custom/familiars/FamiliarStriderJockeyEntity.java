/*
 * Declares a familiar entity type that relies wholly on its superclass and only fixes an id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The strider jockey familiar, id familiar_strider_jockey.
 */
public class FamiliarStriderJockeyEntity extends AbstractFamiliarEntity {
    /**
     * Performs no setup after the super call.
     */
    public FamiliarStriderJockeyEntity(EntityType<? extends FamiliarStriderJockeyEntity> type, Level level) {
        super(type, level, "familiar_strider_jockey");
    }
}
