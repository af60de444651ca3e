package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Material;

// Stand-in of LiquidBlock (Minecraft 1.18.2): a water or lava block; level 0 is a source.
public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = IntegerProperty.m_61631_("level", 0, 15); // LEVEL
    private final Fluid fluid;

    public LiquidBlock(ResourceLocation id, Fluid fluid) {
        super(id, new Material(false), null);
        this.fluid = fluid;
        addProperty(f_54688_, 0);
    }

    public Fluid getFluid() {
        return fluid;
    }
}
