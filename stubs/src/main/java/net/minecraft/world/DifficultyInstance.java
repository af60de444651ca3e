package net.minecraft.world;

// Stand-in of DifficultyInstance (Minecraft 1.18.2): the difficulty at a place; the mod only passes it through.
public class DifficultyInstance {
}
