// Stand-in of Connection (Minecraft 1.18.2): the link to one player's client; in this single process it only knows which player is at the other end.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    private final ServerPlayer player;

    public Connection(ServerPlayer player) {
        this.player = player;
    }

    /** The player whose client this connection reaches. */
    public ServerPlayer player() {
        return player;
    }
}
