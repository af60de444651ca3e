/*
 * Carries a full motion vector as three doubles, written and read in x, y, z order, and on the
 * client sets it as the local player's velocity on the main thread.
 */
package net.eltario.defaultfamiliarspack.network.ability.hotkey;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the dash vector of Berry Dash. The client moves its own player, so the
 * vector replaces the local player's motion.
 */
public class DashSyncPacket {
    private final double x;
    private final double y;
    private final double z;

    public DashSyncPacket(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The write order must match the read order in decode; each message is three 8-byte doubles,
     * 24 bytes in all.
     */
    public static void encode(DashSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
    }

    public static DashSyncPacket decode(FriendlyByteBuf buf) {
        return new DashSyncPacket(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void handle(DashSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The motion change is queued onto the client's main thread, since Forge runs network
        // handlers on the network thread.
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            // No local player exists before a world is joined, so a message arriving then changes
            // nothing.
            if (player != null) {
                player.m_20256_(new Vec3(packet.x, packet.y, packet.z));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
