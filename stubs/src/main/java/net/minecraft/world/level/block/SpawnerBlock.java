package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Material;

// Stand-in of SpawnerBlock (Minecraft 1.18.2): the mob spawner block (its spawner lives in a SpawnerBlockEntity).
public class SpawnerBlock extends Block {
    public SpawnerBlock(ResourceLocation id) {
        super(id, new Material(true), "pickaxe");
    }
}
