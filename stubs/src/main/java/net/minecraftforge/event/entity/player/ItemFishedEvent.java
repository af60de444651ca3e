package net.minecraftforge.event.entity.player;

// Stand-in of ItemFishedEvent (Forge 40): posted when a player reels in a catch; canceling stops the drops.
// (Forge reads the player from the hook's owner; here the game passes it.)
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemFishedEvent extends PlayerEvent {
    private final List<ItemStack> drops;
    private final FishingHook hook;

    public ItemFishedEvent(List<ItemStack> drops, FishingHook hook, Player player) {
        super(player);
        this.drops = drops;
        this.hook = hook;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public FishingHook getHookEntity() {
        return hook;
    }
}
