package net.minecraftforge.event.entity.living;

// Stand-in of LivingEntityUseItemEvent (Forge 40): events of a living entity using an item (eating, drinking...).
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    /** The stack as it was used (a copy taken before the use finished). */
    public ItemStack getItem() {
        return item;
    }

    /** Posted when the use finished. */
    public static class Finish extends LivingEntityUseItemEvent {
        public Finish(LivingEntity entity, ItemStack item) {
            super(entity, item);
        }
    }
}
