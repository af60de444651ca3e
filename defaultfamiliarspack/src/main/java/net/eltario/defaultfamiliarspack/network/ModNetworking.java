/*
 * Sets up the pack's single SimpleChannel and binds each sync message class to an index, its
 * encoder, decoder and client handler. The index written on the wire comes from the order of the
 * builder calls in register, so client and server must run the same register code for a message to
 * be decoded as the class it was sent as.
 */
package net.eltario.defaultfamiliarspack.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.ChargeSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.DashSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.hotkey.StopChargeSyncPacket;
import net.eltario.defaultfamiliarspack.network.ability.ticking.WallClimbSyncPacket;

/**
 * The mod's one network channel. All four messages go from the server to the player's client,
 * which applies the motion the server's ability decided on.
 */
public class ModNetworking {
    /**
     * Both acceptance predicates compare the peer's version with this string using equals, so a
     * peer reporting any other value is refused for this channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("defaultfamiliarspack", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Registers every message under its own index. Called once from the mod constructor.
     */
    public static void register() {
        // The counter hands out 0 to Dash, 1 to Charge, 2 to StopCharge and 3 to WallClimb; adding
        // a message in the middle shifts every later index, and the mod test checks this order.
        int id = 0;
        INSTANCE.messageBuilder(DashSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(DashSyncPacket::encode)
                .decoder(DashSyncPacket::decode)
                .consumer(DashSyncPacket::handle)
                .add();
        INSTANCE.messageBuilder(ChargeSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ChargeSyncPacket::encode)
                .decoder(ChargeSyncPacket::decode)
                .consumer(ChargeSyncPacket::handle)
                .add();
        INSTANCE.messageBuilder(StopChargeSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StopChargeSyncPacket::encode)
                .decoder(StopChargeSyncPacket::decode)
                .consumer(StopChargeSyncPacket::handle)
                .add();
        INSTANCE.messageBuilder(WallClimbSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(WallClimbSyncPacket::encode)
                .decoder(WallClimbSyncPacket::decode)
                .consumer(WallClimbSyncPacket::handle)
                .add();
    }
}
