package net.minecraftforge.server;

// Stand-in of ServerLifecycleHooks (Forge 40): the running server, set when it starts (the MinecraftServer stand-in's constructor).
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
