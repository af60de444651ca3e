package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

// Stand-in of Fluid (Minecraft 1.18.2): a fluid kind (empty, water, lava), with its source state.
public class Fluid {
    private final ResourceLocation id;
    private final FluidState source;
    private final FluidState flowing;

    public Fluid(ResourceLocation id) {
        this.id = id;
        this.source = new FluidState(this, true);
        this.flowing = new FluidState(this, false);
    }

    /** The still (source) state; for the empty fluid, the empty state. */
    public FluidState m_76145_() { // defaultFluidState
        return source;
    }

    /** A flowing (non-source) state (FlowingFluid.getFlowing, whose level and falling flag are not kept here). */
    public FluidState m_75953_(int level, boolean falling) { // getFlowing
        return flowing;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
