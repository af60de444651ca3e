// Stand-in of ServerGamePacketListenerImpl (Minecraft 1.18.2): a server player's play connection, holding the Connection to its client.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_; // connection
    public ServerPlayer f_9743_; // player

    public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) {
        this.f_9742_ = connection;
        this.f_9743_ = player;
    }

    public Connection m_6198_() { // getConnection
        return f_9742_;
    }
}
