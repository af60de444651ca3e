package net.minecraftforge.event.entity.player;

// Stand-in of TradeWithVillagerEvent (Forge 40): posted from AbstractVillager.notifyTrade when a player completes a trade. (Forge also passes the offer traded.)
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class TradeWithVillagerEvent extends PlayerEvent {
    private final AbstractVillager villager;

    public TradeWithVillagerEvent(Player player, AbstractVillager villager) {
        super(player);
        this.villager = villager;
    }

    public AbstractVillager getAbstractVillager() {
        return villager;
    }
}
