package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;

// Stand-in of Raid (Minecraft 1.18.2): a raid's centre and whether it has started. No waves are run.
public class Raid {
    private final BlockPos center;
    private boolean started;

    public Raid(BlockPos center) {
        this.center = center;
    }

    public BlockPos getCenter() {
        return center;
    }

    public boolean m_37782_() { // isStarted
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}
