package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

// Stand-in of LookControl (Minecraft 1.18.2): turns the mob's head yaw toward the wanted spot at once (no easing).
public class LookControl {
    protected final Mob f_24937_; // mob

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24960_(Entity entity, float maxYRotChange, float maxXRotChange) { // setLookAt
        this.m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void m_24946_(double x, double y, double z) { // setLookAt
        double dx = x - this.f_24937_.m_20185_();
        double dz = z - this.f_24937_.m_20189_();
        if (dx != 0.0D || dz != 0.0D) {
            this.f_24937_.f_20885_ = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        }
    }
}
