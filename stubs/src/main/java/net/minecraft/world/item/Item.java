package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in of Item (Minecraft 1.18.2): a registry id, a max stack size, whether it is food, and for tools the kind of block they mine ("pickaxe", "axe", ...).
public class Item implements ItemLike {
    private final ResourceLocation id;
    private final int maxStackSize;
    private final boolean edible;
    private final String toolKind;

    public Item(ResourceLocation id, int maxStackSize, boolean edible, String toolKind) {
        this.id = id;
        this.maxStackSize = maxStackSize;
        this.edible = edible;
        this.toolKind = toolKind;
    }

    @Override
    public Item m_5456_() { // asItem
        return this;
    }

    /** The registry id (vanilla reads it from the item registry). */
    public ResourceLocation getRegistryName() {
        return id;
    }

    public int m_41459_() { // getMaxStackSize
        return maxStackSize;
    }

    public boolean m_41472_() { // isEdible
        return edible;
    }

    public boolean m_8096_(BlockState state) { // isCorrectToolForDrops: a tool of the kind the block is mined with
        return toolKind != null && toolKind.equals(state.m_60734_().getMineableWith());
    }

    @Override
    public String toString() {
        return id.m_135815_();
    }
}
