package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

// Stand-in of Goal (Minecraft 1.18.2): a goal's start/tick/stop hooks and flags, run by GoalSelector.
public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean m_8036_(); // canUse

    public boolean m_8045_() { // canContinueToUse
        return this.m_8036_();
    }

    public boolean m_6767_() { // isInterruptable
        return true;
    }

    public void m_8056_() { // start
    }

    public void m_8041_() { // stop
    }

    public void m_8037_() { // tick
    }

    public void m_7021_(EnumSet<Goal.Flag> flags) { // setFlags
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Goal.Flag> m_7684_() { // getFlags
        return this.flags;
    }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
