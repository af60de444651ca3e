package net.eltario.defaultfamiliarspack.network.ability.ticking;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client, every ability tick while the player touches a wall: the vertical speed to
 * climb (+), hold (0) or slide down (-). The local player's vertical motion becomes that value;
 * its horizontal motion is kept.
 */
public class WallClimbSyncPacket {
    private final double upDown;

    public WallClimbSyncPacket(double upDown) {
        this.upDown = upDown;
    }

    public static void encode(WallClimbSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeDouble(packet.upDown);
    }

    public static WallClimbSyncPacket decode(FriendlyByteBuf buf) {
        return new WallClimbSyncPacket(buf.readDouble());
    }

    public static void handle(WallClimbSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                Vec3 motion = player.m_20184_();
                player.m_20256_(new Vec3(motion.f_82479_, packet.upDown, motion.f_82481_));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
