package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;

// Stand-in of Potions (Minecraft 1.18.2): the potions the mod names, one object each, named and identified by SRG name.
public class Potions {
    public static final Potion f_43581_ = new Potion(new ResourceLocation("minecraft", "f_43581_"));
    public static final Potion f_43589_ = new Potion(new ResourceLocation("minecraft", "f_43589_"));
    public static final Potion f_43592_ = new Potion(new ResourceLocation("minecraft", "f_43592_"));
    public static final Potion f_43605_ = new Potion(new ResourceLocation("minecraft", "f_43605_"));
    public static final Potion f_43610_ = new Potion(new ResourceLocation("minecraft", "f_43610_"));
    public static final Potion f_43614_ = new Potion(new ResourceLocation("minecraft", "f_43614_"));
}
