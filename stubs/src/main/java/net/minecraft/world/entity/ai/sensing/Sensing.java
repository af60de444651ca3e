package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

// Stand-in of Sensing (Minecraft 1.18.2): line of sight as the mob's own m_142582_ hasLineOfSight gives it.
public class Sensing {
    private final Mob f_26786_; // mob

    public Sensing(Mob mob) {
        this.f_26786_ = mob;
    }

    public boolean m_148306_(Entity entity) { // hasLineOfSight
        return this.f_26786_.m_142582_(entity);
    }
}
