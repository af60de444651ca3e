/*
 * Familiar subclass in the classic subpackage that extends AbstractFamiliarEntity from the parent
 * package and adds no members.
 */
package net.eltario.defaultfamiliarspack.entity.custom.familiars.classic;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.AbstractFamiliarEntity;

/**
 * The Navi familiar (classic), id navi.
 */
public class NaviEntity extends AbstractFamiliarEntity {
    /**
     * Its id has no familiar_ prefix, unlike the other familiars.
     */
    public NaviEntity(EntityType<? extends NaviEntity> type, Level level) {
        super(type, level, "navi");
    }
}
