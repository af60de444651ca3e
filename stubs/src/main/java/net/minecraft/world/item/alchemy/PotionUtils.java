package net.minecraft.world.item.alchemy;

// Stand-in of PotionUtils (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class PotionUtils {
}
