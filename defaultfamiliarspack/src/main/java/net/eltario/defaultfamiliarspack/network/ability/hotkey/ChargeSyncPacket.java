package net.eltario.defaultfamiliarspack.network.ability.hotkey;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the Goat's headbutt charge starts. The server only probes ahead of the
 * player, so the client drives the charge: the local player is launched along its horizontal
 * look direction at the given strength, keeping its vertical motion.
 */
public class ChargeSyncPacket {
    private final float strength;

    public ChargeSyncPacket(float strength) {
        this.strength = strength;
    }

    public static void encode(ChargeSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeFloat(packet.strength);
    }

    public static ChargeSyncPacket decode(FriendlyByteBuf buf) {
        return new ChargeSyncPacket(buf.readFloat());
    }

    public static void handle(ChargeSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                Vec3 look = player.m_20154_();
                Vec3 flat = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
                player.m_20256_(new Vec3(flat.f_82479_ * packet.strength, player.m_20184_().f_82480_, flat.f_82481_ * packet.strength));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
