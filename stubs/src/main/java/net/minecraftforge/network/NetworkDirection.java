package net.minecraftforge.network;

// Stand-in of NetworkDirection (Forge 40), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public enum NetworkDirection {
}
