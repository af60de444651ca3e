// Stand-in of NetworkDirection (Forge 40): which way a message travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT;

    /** The side that receives a message sent this way: true for the client. */
    public boolean isClientbound() {
        return this == PLAY_TO_CLIENT;
    }
}
