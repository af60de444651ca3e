package net.minecraft.world.entity.player;

// Stand-in of Abilities (Minecraft 1.18.2): a player's game-mode abilities.
public class Abilities {
    public boolean f_35934_; // invulnerable
    public boolean f_35935_; // flying
    public boolean f_35936_; // mayfly
    public boolean f_35937_; // instabuild (creative)
    public boolean f_35938_ = true; // mayBuild
}
