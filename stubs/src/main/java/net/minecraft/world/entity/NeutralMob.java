package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

// Stand-in of NeutralMob (Minecraft 1.18.2): a mob that turns angry at a target for a while.
public interface NeutralMob {
    int m_6784_(); // getRemainingPersistentAngerTime

    void m_7870_(int ticks); // setRemainingPersistentAngerTime

    void m_6925_(@Nullable UUID target); // setPersistentAngerTarget

    void m_6710_(@Nullable LivingEntity target); // setTarget

    default boolean m_21660_() { // isAngry
        return this.m_6784_() > 0;
    }

    default void m_21662_() { // stopBeingAngry
        this.m_6925_(null);
        this.m_7870_(0);
        this.m_6710_(null);
    }
}
