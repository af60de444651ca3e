package net.minecraftforge.event.entity.item;

// Stand-in of ItemTossEvent (Forge 40): posted when a player drops an item; canceling keeps the item out of the world.
// (Forge's ItemEvent base, which holds getEntityItem(), is folded in here.)
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemTossEvent extends EntityEvent {
    private final ItemEntity entityItem;
    private final Player player;

    public ItemTossEvent(ItemEntity entityItem, Player player) {
        super(entityItem);
        this.entityItem = entityItem;
        this.player = player;
    }

    public ItemEntity getEntityItem() {
        return entityItem;
    }

    public Player getPlayer() {
        return player;
    }
}
