package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// Stand-in of MagmaCube (Minecraft 1.18.2): its attributes; no goals of its own.
public class MagmaCube extends Slime {
    public MagmaCube(EntityType<? extends MagmaCube> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_33000_() { // createAttributes
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2D);
    }
}
