package net.minecraft.world.entity.monster;

// Stand-in of ZombifiedPiglin (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class ZombifiedPiglin extends net.minecraft.world.entity.monster.Zombie implements net.minecraft.world.entity.NeutralMob {
    private int remainingPersistentAngerTime;
    private java.util.UUID persistentAngerTarget;

    public ZombifiedPiglin(net.minecraft.world.entity.EntityType<? extends ZombifiedPiglin> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }

    @Override
    public int m_6784_() { // getRemainingPersistentAngerTime
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int ticks) { // setRemainingPersistentAngerTime
        this.remainingPersistentAngerTime = ticks;
    }

    @Override
    public void m_6925_(java.util.UUID target) { // setPersistentAngerTarget
        this.persistentAngerTarget = target;
    }
}
