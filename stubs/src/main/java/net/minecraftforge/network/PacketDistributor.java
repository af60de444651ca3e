// Stand-in of PacketDistributor (Forge 40): only the PLAYER distributor, which targets one player's client.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>(player -> new PacketTarget(player, NetworkDirection.PLAY_TO_CLIENT));

    private final Function<T, PacketTarget> targetBuilder;

    private PacketDistributor(Function<T, PacketTarget> targetBuilder) {
        this.targetBuilder = targetBuilder;
    }

    public PacketTarget with(Supplier<T> input) {
        return targetBuilder.apply(input.get());
    }

    /** Where a message goes: the player whose client receives it, in the given direction. */
    public static class PacketTarget {
        public final ServerPlayer player;
        public final NetworkDirection direction;

        PacketTarget(ServerPlayer player, NetworkDirection direction) {
            this.player = player;
            this.direction = direction;
        }
    }
}
