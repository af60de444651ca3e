package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

// Stand-in of AgeableMob (Minecraft 1.18.2): an age (negative while a baby) that grows by one each tick.
public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_; // age

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** Abstract in vanilla; here no offspring unless a subclass makes one, so the plain vanilla shells need not. */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) { // getBreedOffspring
        return null;
    }

    public void m_146762_(int age) { // setAge
        this.f_146733_ = age;
    }

    @Override
    public boolean m_6162_() { // isBaby
        return this.f_146733_ < 0;
    }

    public void m_6863_(boolean baby) { // setBaby
        this.m_146762_(baby ? -24000 : 0);
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.f_146733_ < 0) {
            this.f_146733_++;
        } else if (this.f_146733_ > 0) {
            this.f_146733_--;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128405_("Age", this.f_146733_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.m_146762_(tag.m_128451_("Age"));
    }
}
