package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.level.Level;

// Stand-in of Wolf (Minecraft 1.18.2): anger time, tail angle, whom a tame wolf wants to attack, attributes;
// no goals of its own.
public class Wolf extends TamableAnimal {
    private int remainingPersistentAngerTime;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_30425_() { // createAttributes
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22281_, 2.0D);
    }

    public void m_7870_(int ticks) { // setRemainingPersistentAngerTime
        this.remainingPersistentAngerTime = ticks;
    }

    public boolean m_21660_() { // isAngry
        return this.remainingPersistentAngerTime > 0;
    }

    public float m_30427_() { // getTailAngle
        if (this.m_21660_()) return 1.5393804F;
        return this.m_21824_() ? (0.55F - (this.m_21233_() - this.m_21223_()) * 0.02F) * (float) Math.PI : ((float) Math.PI / 5F);
    }

    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { // wantsToAttack
        if (target instanceof Creeper || target instanceof Ghast) return false;
        if (target instanceof Wolf wolf) return !wolf.m_21824_() || wolf.m_142480_() != owner;
        // Unlike Minecraft, this stub does not spare players the owner may not harm, nor tame
        // horses, which are not TamableAnimal, so both count as wanted targets.
        return !(target instanceof TamableAnimal tamable && tamable.m_21824_());
    }
}
