package net.minecraftforge.fml;

// Stand-in of LogicalSide (Forge 40): the logical side (client or server) an event runs on.
public enum LogicalSide {
    CLIENT,
    SERVER
}
