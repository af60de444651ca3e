// Stand-in of NetworkEvent (Forge 40): only its Context, handed to a message's handler on the receiving side.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
        }

        /**
         * Forge hands the work to the receiving side's main thread; here both sides are the one
         * thread that delivers the message, so the work runs at once.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
