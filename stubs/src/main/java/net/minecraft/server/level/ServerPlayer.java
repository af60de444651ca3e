package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Stand-in of ServerPlayer (Minecraft 1.18.2): a player on the server side, with its play connection. The game gives it
// as the player joins (PlayerList.placeNewPlayer); there is no join step here, so each player has one from the start.
public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection(this), this); // connection

    public ServerPlayer(Level level) {
        super(level);
    }

    public ServerPlayer(Level level, String name) {
        super(level, name);
    }

    public int f_8940_; // containerCounter

    public void m_9217_() { // nextContainerCounter
        this.f_8940_ = this.f_8940_ % 100 + 1;
    }

    public void m_9230_() { // doCloseContainer: the open menu is told it closed, the inventory menu is open again
        this.f_36096_.m_6877_(this);
        this.f_36096_ = this.f_36095_;
    }
}
