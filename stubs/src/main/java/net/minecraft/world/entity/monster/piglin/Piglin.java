package net.minecraft.world.entity.monster.piglin;

// Stand-in of Piglin (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Piglin extends net.minecraft.world.entity.monster.piglin.AbstractPiglin {
    public Piglin(net.minecraft.world.entity.EntityType<? extends Piglin> type, net.minecraft.world.level.Level level) {
        super(type, level);
        this.m_21553_(true); // setCanPickUpLoot: it picks up what Mob.m_7243_ wants (anything while its main hand is empty)
    }

    // PiglinAi's bartering: an adult piglin admiring nothing takes one gold ingot from the player's hand
    // into its offhand and admires it for 120 ticks; then the ingot is used up (the barter loot table is
    // not modelled).
    private int admireTicks;

    @Override
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player,
            net.minecraft.world.InteractionHand hand) { // mobInteract
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        if (this.f_19853_.f_46443_ || this.m_6162_() || this.admireTicks > 0
                || !stack.m_150930_(net.minecraft.world.item.Items.f_42417_)) {
            return net.minecraft.world.InteractionResult.PASS;
        }
        this.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, stack.m_41620_(1));
        this.admireTicks = 120;
        return net.minecraft.world.InteractionResult.CONSUME;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.admireTicks > 0 && --this.admireTicks == 0) {
            this.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, net.minecraft.world.item.ItemStack.f_41583_);
        }
    }
}
