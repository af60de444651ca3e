package net.minecraft.world.level;

import net.minecraft.world.item.Item;

// Stand-in of ItemLike (Minecraft 1.18.2): anything that stands for an item (items, blocks).
public interface ItemLike {
    Item m_5456_(); // asItem
}
