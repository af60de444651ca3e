// Stand-in of NetworkHooks (Forge 40): opening a menu with extra data for the client, done within this process as an integrated server would.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    /**
     * Server half as Forge does it: close the open menu, take the next container id, build the
     * menu and make it the player's open menu. Client half (the open-menu message): the extra
     * data, written to bytes, builds the client's copy of the menu through the menu type, and the
     * screen registered for that type in MenuScreens is opened on the receiving player's client
     * (see SimpleChannel for that model); with no screen registered the client opens nothing.
     */
    public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_19853_.f_46443_) return;
        player.m_9230_(); // doCloseContainer
        player.m_9217_(); // nextContainerCounter
        int openContainerId = player.f_8940_;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(openContainerId, player.m_150109_(), player);
        player.f_36096_ = menu;
        openOnClient(player, menu.m_6772_(), openContainerId, containerSupplier, extraData.array());
    }

    /**
     * Forge's spawn message for a modded entity: it carries the entity the client rebuilds (no
     * client world here to rebuild it in).
     */
    public static net.minecraft.network.protocol.Packet<?> getEntitySpawningPacket(net.minecraft.world.entity.Entity entity) {
        return new SpawnEntity(entity);
    }

    public record SpawnEntity(net.minecraft.world.entity.Entity entity) implements net.minecraft.network.protocol.Packet<Object> {
    }

    private static <T extends AbstractContainerMenu> void openOnClient(ServerPlayer player, MenuType<T> type, int windowId,
            MenuProvider provider, byte[] extraData) {
        Minecraft client = Minecraft.m_91087_(); // getInstance
        MenuScreens.getScreenFactory(type, client, windowId, provider.m_5446_()).ifPresent(factory -> {
            T clientMenu = type.create(windowId, player.m_150109_(), new FriendlyByteBuf(extraData));
            Screen screen = factory.m_96214_(clientMenu, player.m_150109_(), provider.m_5446_());
            client.m_91152_(screen); // setScreen
        });
    }
}
