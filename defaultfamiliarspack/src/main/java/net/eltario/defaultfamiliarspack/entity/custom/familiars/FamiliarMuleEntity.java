package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.eltario.defaultfamiliarspack.screen.familiarmulemenu.FamiliarMuleInventoryMenu;

/**
 * The mule familiar, id familiar_mule.
 */
public class FamiliarMuleEntity extends AbstractFamiliarEntity {
    public FamiliarMuleEntity(EntityType<? extends FamiliarMuleEntity> type, Level level) {
        super(type, level, "familiar_mule");
    }

    // The Packkeeper's Satchel; MuleDataHandler keeps its items in the owner's data between summons.
    private final SimpleContainer inventory = new SimpleContainer(FamiliarMuleInventoryMenu.SATCHEL_SIZE);

    public SimpleContainer getInventory() {
        return inventory;
    }

    /** Opens the satchel menu for the player on this mule's inventory (server side only). */
    public void openInventory(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openGui(serverPlayer,
                    new SimpleMenuProvider((id, playerInventory, p) -> new FamiliarMuleInventoryMenu(id, playerInventory, inventory, this), this.m_5446_()),
                    buf -> buf.writeInt(this.m_142049_()));
        }
    }
}
