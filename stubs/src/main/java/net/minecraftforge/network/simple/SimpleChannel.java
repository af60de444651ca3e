// Stand-in of SimpleChannel (Forge 40): messages registered by index; sending one encodes it to bytes, decodes them and runs its handler on the receiving side, all within this process, as an integrated server's connection would.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The client side is modelled in this process: while a clientbound message is handled,
 * {@code Minecraft.m_91087_()} (getInstance) stands for the receiving player's own client, so its local
 * player ({@code f_91074_}) is the player the message was sent to. The earlier local player is put
 * back afterwards.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, MessageCodec<?>> byIndex = new LinkedHashMap<>();
    private final Map<Class<?>, MessageCodec<?>> byType = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, Optional.of(direction));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, target.player, target.direction);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        deliver(message, connection.player(), direction);
    }

    /** The message classes registered, by index (read by the host start). */
    public Map<Integer, Class<?>> registeredMessages() {
        Map<Integer, Class<?>> out = new LinkedHashMap<>();
        byIndex.forEach((index, codec) -> out.put(index, codec.type));
        return out;
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer player, NetworkDirection direction) {
        MessageCodec<M> codec = (MessageCodec<M>) byType.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        }
        FriendlyByteBuf out = new FriendlyByteBuf();
        codec.encoder.accept(message, out);
        FriendlyByteBuf in = new FriendlyByteBuf(out.array());
        M received = codec.decoder.apply(in);
        // Forge drops a message that arrives in a direction it was not registered for.
        if (codec.direction.isPresent() && codec.direction.get() != direction) {
            System.err.println("Received invalid message " + codec.type.getName() + " on channel " + name);
            return;
        }
        NetworkEvent.Context context = new NetworkEvent.Context(direction, direction.isClientbound() ? null : player);
        if (!direction.isClientbound()) {
            codec.consumer.accept(received, () -> context);
            return;
        }
        Minecraft client = Minecraft.m_91087_(); // getInstance
        Player previous = client.f_91074_;
        client.f_91074_ = player;
        try {
            codec.consumer.accept(received, () -> context);
        } finally {
            client.f_91074_ = previous;
        }
    }

    private static class MessageCodec<M> {
        final Class<M> type;
        final Optional<NetworkDirection> direction;
        final BiConsumer<M, FriendlyByteBuf> encoder;
        final Function<FriendlyByteBuf, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageCodec(MessageBuilder<M> b) {
            type = b.type;
            direction = b.direction;
            encoder = b.encoder;
            decoder = b.decoder;
            consumer = b.consumer;
        }
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final Optional<NetworkDirection> direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int index, Optional<NetworkDirection> direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /** As in Forge, a later registration under the same index or type replaces the earlier one. */
        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            MessageCodec<M> codec = new MessageCodec<>(this);
            channel.byIndex.put(index, codec);
            channel.byType.put(type, codec);
        }
    }
}
