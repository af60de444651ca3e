package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// Stand-in of ClipContext (Minecraft 1.18.2): a ray from one point to another, with which blocks and fluids stop it.
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 m_45702_() { // getFrom
        return from;
    }

    public Vec3 m_45693_() { // getTo
        return to;
    }

    /** Whether a fluid state stops the ray: never (NONE), sources only, or any fluid. */
    public boolean stopsAtFluid(net.minecraft.world.level.material.FluidState state) {
        return switch (fluid) {
            case NONE -> false;
            case SOURCE_ONLY -> state.m_76170_();
            case ANY -> !state.m_76178_();
        };
    }

    /** Block shapes here are full cubes, so the three block modes stop at the same blocks. */
    public enum Block {
        COLLIDER,
        OUTLINE,
        VISUAL
    }

    public enum Fluid {
        NONE,
        SOURCE_ONLY,
        ANY
    }
}
