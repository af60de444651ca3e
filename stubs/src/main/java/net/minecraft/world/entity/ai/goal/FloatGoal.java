package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

// Stand-in of FloatGoal (Minecraft 1.18.2): a mob in water rises (upward push on its delta movement).
public class FloatGoal extends Goal {
    private final Mob f_25228_; // mob

    public FloatGoal(Mob mob) {
        this.f_25228_ = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return this.f_25228_.m_20069_();
    }

    @Override
    public void m_8037_() {
        this.f_25228_.m_20256_(this.f_25228_.m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
    }
}
