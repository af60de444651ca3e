/*
 * Adds nothing to AbstractFamiliarEntity beyond binding a fixed id string at construction.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The cow familiar, id familiar_cow.
 */
public class FamiliarCowEntity extends AbstractFamiliarEntity {
    /**
     * The wildcard type accepts this class or a subclass.
     */
    public FamiliarCowEntity(EntityType<? extends FamiliarCowEntity> type, Level level) {
        super(type, level, "familiar_cow");
    }
}
