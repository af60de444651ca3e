package net.minecraft.server.level;

// Stand-in of ServerPlayer (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer(net.minecraft.world.level.Level level) {
        super(level);
    }
}
