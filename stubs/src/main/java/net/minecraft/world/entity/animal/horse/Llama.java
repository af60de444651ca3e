package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// Stand-in of Llama (Minecraft 1.18.2): its attributes; no goals of its own.
public class Llama extends AbstractChestedHorse {
    public Llama(EntityType<? extends Llama> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_30834_() { // createAttributes
        // Unlike Minecraft, this stub gives llamas no horse jump strength attribute.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 53.0D).m_22268_(Attributes.f_22279_, 0.175D).m_22268_(Attributes.f_22277_, 40.0D);
    }
}
