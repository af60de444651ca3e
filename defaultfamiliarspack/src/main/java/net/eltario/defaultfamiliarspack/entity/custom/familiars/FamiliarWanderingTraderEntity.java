/*
 * Declares a familiar entity that inherits all behaviour and adds only a constructor fixing its
 * id.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The wandering trader familiar, id familiar_wandering_trader.
 */
public class FamiliarWanderingTraderEntity extends AbstractFamiliarEntity {
    /**
     * Accepts an EntityType for this class or a subclass.
     */
    public FamiliarWanderingTraderEntity(EntityType<? extends FamiliarWanderingTraderEntity> type, Level level) {
        super(type, level, "familiar_wandering_trader");
    }
}
