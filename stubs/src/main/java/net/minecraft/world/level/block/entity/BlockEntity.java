package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in of BlockEntity (Minecraft 1.18.2): extra data kept at one block position.
public abstract class BlockEntity {
    protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition

    protected BlockEntity(BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
    }

    public void m_142339_(Level level) { // setLevel
        this.f_58857_ = level;
    }

    public BlockPos m_58899_() { // getBlockPos
        return f_58858_;
    }
}
