/*
 * Cave spider familiar on the shared base; the name passed up forms the idle animation key
 * animation.familiar_cave_spider.idle.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The cave spider familiar, id familiar_cave_spider.
 */
public class FamiliarCaveSpiderEntity extends AbstractFamiliarEntity {
    public FamiliarCaveSpiderEntity(EntityType<? extends FamiliarCaveSpiderEntity> type, Level level) {
        super(type, level, "familiar_cave_spider");
    }
}
