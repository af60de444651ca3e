/*
 * AbstractFamiliarEntity subclass adding no members; its constructor sets a constant id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The trader llama familiar, id familiar_trader_llama.
 */
public class FamiliarTraderLlamaEntity extends AbstractFamiliarEntity {
    /**
     * The wildcard lets an EntityType for a subclass be passed too.
     */
    public FamiliarTraderLlamaEntity(EntityType<? extends FamiliarTraderLlamaEntity> type, Level level) {
        super(type, level, "familiar_trader_llama");
    }
}
