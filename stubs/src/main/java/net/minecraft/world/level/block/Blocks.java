package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

// Stand-in of Blocks (Minecraft 1.18.2): air and the blocks the mod names, one object each, named by SRG name. A block whose kind the mod's own code makes plain (water, lava, obsidian, gold block, anvil, beehive, bee nest) or that is vanilla's stone carries that id and material; the others are solid blocks with their SRG name as id.
public class Blocks {
    private static final Map<ResourceLocation, Block> BY_ID = new HashMap<>();
    private static final Material SOLID = new Material(true);

    public static final Block f_49990_ = register(new LiquidBlock(id("water"), Fluids.f_76193_)); // WATER
    public static final Block f_49991_ = register(new LiquidBlock(id("lava"), Fluids.f_76195_)); // LAVA
    public static final Block f_50016_ = register(new Block(id("air"), new Material(false), null)); // AIR
    public static final Block f_50034_ = register(new Block(id("f_50034_"), SOLID, null));
    public static final Block f_50041_ = register(new Block(id("f_50041_"), SOLID, null));
    public static final Block f_50069_ = register(new Block(id("stone"), SOLID, "pickaxe")); // STONE
    public static final Block f_50074_ = register(new Block(id("gold_block"), SOLID, "pickaxe")); // GOLD_BLOCK
    public static final Block f_50080_ = register(new Block(id("obsidian"), SOLID, "pickaxe")); // OBSIDIAN
    public static final Block f_50085_ = register(new SpawnerBlock(id("spawner"))); // SPAWNER
    public static final Block f_50126_ = register(new Block(id("f_50126_"), SOLID, null));
    public static final Block f_50141_ = register(new Block(id("glowstone"), SOLID, null)); // GLOWSTONE
    public static final Block f_50143_ = register(new Block(id("f_50143_"), SOLID, null));
    public static final Block f_50310_ = register(new Block(id("f_50310_"), SOLID, null));
    public static final Block f_50311_ = register(new Block(id("f_50311_"), SOLID, null));
    public static final Block f_50322_ = register(new Block(id("anvil"), SOLID, "pickaxe")); // ANVIL
    public static final Block f_50354_ = register(new Block(id("f_50354_"), SOLID, null));
    public static final Block f_50440_ = register(new Block(id("f_50440_"), SOLID, null));
    public static final Block f_50568_ = register(new Block(id("f_50568_"), SOLID, null));
    public static final Block f_50706_ = register(new Block(id("f_50706_"), SOLID, null));
    public static final Block f_50717_ = register(new BeehiveBlock(id("bee_nest"))); // BEE_NEST
    public static final Block f_50718_ = register(new BeehiveBlock(id("beehive"))); // BEEHIVE
    public static final Block f_50734_ = register(new Block(id("f_50734_"), SOLID, null));

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }

    private static Block register(Block block) {
        BY_ID.put(block.getRegistryName(), block);
        return block;
    }

    /** The block with this id, or null (the block registry's lookup). */
    public static Block byId(ResourceLocation id) {
        return BY_ID.get(id);
    }
}
