package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

// Stand-in of BlockParticleOption (Minecraft 1.18.2): a block particle type with the block state it shows.
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
    }

}
