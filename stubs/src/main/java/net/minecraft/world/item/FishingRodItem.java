package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

// Stand-in of FishingRodItem (Minecraft 1.18.2): the fishing rod's item class (one per stack).
public class FishingRodItem extends Item {
    public FishingRodItem(ResourceLocation id) {
        super(id, 1, false, null);
    }
}
