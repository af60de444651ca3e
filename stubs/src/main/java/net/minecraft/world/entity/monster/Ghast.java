package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// Stand-in of Ghast (Minecraft 1.18.2): its charging flag (shooting face) and attributes; no goals of its own.
public class Ghast extends FlyingMob implements Enemy {
    private boolean charging;

    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }

    public boolean m_32756_() { // isCharging
        return this.charging;
    }

    public void m_32758_(boolean charging) { // setCharging
        this.charging = charging;
    }

    public static AttributeSupplier.Builder m_32752_() { // createAttributes
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22277_, 100.0D);
    }
}
