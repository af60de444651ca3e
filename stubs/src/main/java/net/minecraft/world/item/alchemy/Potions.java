package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Stand-in of Potions (Minecraft 1.18.2): the potions the mod names, one object each, named and identified by SRG name.
public class Potions {
    private static final Map<ResourceLocation, Potion> BY_ID = new HashMap<>();

    public static final Potion f_43581_ = register(new Potion(new ResourceLocation("minecraft", "f_43581_")));
    public static final Potion f_43589_ = register(new Potion(new ResourceLocation("minecraft", "f_43589_")));
    public static final Potion f_43592_ = register(new Potion(new ResourceLocation("minecraft", "f_43592_")));
    public static final Potion f_43605_ = register(new Potion(new ResourceLocation("minecraft", "f_43605_")));
    public static final Potion f_43610_ = register(new Potion(new ResourceLocation("minecraft", "f_43610_")));
    public static final Potion f_43614_ = register(new Potion(new ResourceLocation("minecraft", "f_43614_")));

    private static Potion register(Potion potion) {
        BY_ID.put(potion.getRegistryName(), potion);
        return potion;
    }

    /** The potion with this id, or null (the potion registry's lookup). */
    public static Potion byId(ResourceLocation id) {
        return BY_ID.get(id);
    }
}
