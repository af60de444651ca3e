/*
 * Familiar entity class that declares only a constructor and overrides nothing.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The tropical fish familiar, id familiar_tropical_fish.
 */
public class FamiliarTropicalFishEntity extends AbstractFamiliarEntity {
    /**
     * Passes both arguments and the literal id to the superclass.
     */
    public FamiliarTropicalFishEntity(EntityType<? extends FamiliarTropicalFishEntity> type, Level level) {
        super(type, level, "familiar_tropical_fish");
    }
}
