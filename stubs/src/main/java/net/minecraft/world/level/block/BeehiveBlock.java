package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;

// Stand-in of BeehiveBlock (Minecraft 1.18.2): a beehive or bee nest with its honey level (0 to 5).
public class BeehiveBlock extends Block {
    public static final IntegerProperty f_49564_ = IntegerProperty.m_61631_("honey_level", 0, 5); // HONEY_LEVEL

    public BeehiveBlock(ResourceLocation id) {
        super(id, new Material(true), "axe");
        addProperty(f_49564_, 0);
    }
}
