package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;

// Stand-in of CropBlock (Minecraft 1.18.2): a crop with an age from 0 to 7.
public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7); // AGE

    public CropBlock(ResourceLocation id) {
        super(id, new Material(false), null);
        addProperty(f_52244_, 0);
    }
}
