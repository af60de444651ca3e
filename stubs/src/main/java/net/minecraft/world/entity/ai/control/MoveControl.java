package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

// Stand-in of MoveControl (Minecraft 1.18.2): holds the spot the mob wants to move to and the speed; the move
// itself is not simulated.
public class MoveControl {
    protected final Mob f_24974_; // mob
    protected double f_24975_; // wantedX
    protected double f_24976_; // wantedY
    protected double f_24977_; // wantedZ
    protected double f_24978_; // speedModifier

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speedModifier) { // setWantedPosition
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speedModifier;
    }

    public double m_25000_() { // getWantedX
        return this.f_24975_;
    }

    public double m_25002_() { // getWantedZ
        return this.f_24977_;
    }
}
