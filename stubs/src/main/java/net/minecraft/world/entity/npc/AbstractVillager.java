/*
 * getOffers makes an empty offer list when unset; vanilla also fills it with trades.
 */
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

// Stand-in of AbstractVillager (Minecraft 1.18.2): a merchant holding its offers.
public abstract class AbstractVillager extends AgeableMob {
    protected MerchantOffers f_35261_; // offers

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public MerchantOffers m_6616_() { // getOffers
        if (this.f_35261_ == null) this.f_35261_ = new MerchantOffers();
        return this.f_35261_;
    }

    public void m_35476_(MerchantOffers offers) { // setOffers
        this.f_35261_ = offers;
    }
}
