package net.minecraft.world.entity.animal;

// Stand-in of Sheep (Minecraft 1.18.2), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
public class Sheep extends net.minecraft.world.entity.animal.Animal {
    public Sheep(net.minecraft.world.entity.EntityType<? extends Sheep> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }

    private boolean sheared;

    public boolean m_29875_() { // isSheared
        return this.sheared;
    }

    public boolean m_6220_() { // readyForShearing
        return this.m_6084_() && !this.m_29875_() && !this.m_6162_();
    }

    @Override
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player,
            net.minecraft.world.InteractionHand hand) { // mobInteract: shears shear a sheep that is ready
        if (player.m_21120_(hand).m_150930_(net.minecraft.world.item.Items.f_42574_) && this.m_6220_()) {
            this.sheared = true;
            return net.minecraft.world.InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        return super.m_6071_(player, hand);
    }
}
