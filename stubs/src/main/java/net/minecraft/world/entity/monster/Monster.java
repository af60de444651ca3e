package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// Stand-in of Monster (Minecraft 1.18.2): a hostile pathfinder mob and its default attributes.
public abstract class Monster extends PathfinderMob implements Enemy {
    /**
     * Minecraft's Monster constructor also sets the experience reward to 5; this stub only calls
     * super.
     */
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_33035_() { // createMonsterAttributes
        return Mob.m_21552_().m_22266_(Attributes.f_22281_);
    }
}
