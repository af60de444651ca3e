package net.eltario.defaultfamiliarspack.network.ability.hotkey;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the headbutt charge ended (hit an entity, hit a block or fizzled). The local
 * player's horizontal motion stops; its vertical motion is kept. The message carries no data.
 */
public class StopChargeSyncPacket {
    public StopChargeSyncPacket() {
    }

    public static void encode(StopChargeSyncPacket packet, FriendlyByteBuf buf) {
    }

    public static StopChargeSyncPacket decode(FriendlyByteBuf buf) {
        return new StopChargeSyncPacket();
    }

    public static void handle(StopChargeSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.m_20256_(new Vec3(0.0, player.m_20184_().f_82480_, 0.0));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
