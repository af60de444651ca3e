package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

// Stand-in of BlockHitResult (Minecraft 1.18.2): a ray's hit on a block face, or a miss.
public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;
    private final Direction direction;
    private final boolean miss;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, location, direction, blockPos, inside);
    }

    /**
     * The inside flag is ignored here, while vanilla keeps it for isInside.
     */
    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.miss = miss;
        this.blockPos = blockPos;
        this.direction = direction;
    }

    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos blockPos) { // miss
        return new BlockHitResult(true, location, direction, blockPos, false);
    }

    public BlockPos m_82425_() { // getBlockPos
        return blockPos;
    }

    public Direction m_82434_() { // getDirection: the face hit
        return direction;
    }

    @Override
    public Type m_6662_() {
        return miss ? Type.MISS : Type.BLOCK;
    }
}
