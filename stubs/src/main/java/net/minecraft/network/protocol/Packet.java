package net.minecraft.network.protocol;

// Stand-in of Packet (Minecraft 1.18.2): a message between server and client; here only a marker type.
public interface Packet<T> {
}
