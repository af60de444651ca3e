/*
 * Familiar entity type with no additional members, relying wholly on AbstractFamiliarEntity.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The piglin brute familiar, id familiar_piglin_brute.
 */
public class FamiliarPiglinBruteEntity extends AbstractFamiliarEntity {
    /**
     * The wildcard admits an EntityType of this class or a subclass.
     */
    public FamiliarPiglinBruteEntity(EntityType<? extends FamiliarPiglinBruteEntity> type, Level level) {
        super(type, level, "familiar_piglin_brute");
    }
}
