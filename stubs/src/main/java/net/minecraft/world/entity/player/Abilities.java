package net.minecraft.world.entity.player;

// Stand-in of Abilities (Minecraft 1.18.2): a player's game-mode abilities.
public class Abilities {
    public boolean f_35934_; // invulnerable
    public boolean f_35937_; // instabuild (creative)
}
