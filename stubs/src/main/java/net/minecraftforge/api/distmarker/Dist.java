package net.minecraftforge.api.distmarker;

// Stand-in of Dist (Forge 40): the physical side the game runs as.
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
