package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

// Stand-in of BowItem (Minecraft 1.18.2): the bow's item class (one per stack).
public class BowItem extends Item {
    public BowItem(ResourceLocation id) {
        super(id, 1, false, null);
    }
}
