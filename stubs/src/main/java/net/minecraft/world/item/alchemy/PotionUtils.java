package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

// Stand-in of PotionUtils (Minecraft 1.18.2): the potion kind of a stack, kept in its "Potion" tag as the potion's id.
public class PotionUtils {

    public static ItemStack m_43549_(ItemStack stack, Potion potion) { // setPotion
        stack.m_41784_().m_128359_("Potion", potion.getRegistryName().toString());
        return stack;
    }
}
