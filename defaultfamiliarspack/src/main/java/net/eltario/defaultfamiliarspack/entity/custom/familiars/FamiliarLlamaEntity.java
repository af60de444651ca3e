/*
 * Uses AbstractFamiliarEntity as is, adding only a constructor with a constant id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The llama familiar, id familiar_llama.
 */
public class FamiliarLlamaEntity extends AbstractFamiliarEntity {
    /**
     * Both arguments pass straight to super.
     */
    public FamiliarLlamaEntity(EntityType<? extends FamiliarLlamaEntity> type, Level level) {
        super(type, level, "familiar_llama");
    }
}
