package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

// Stand-in of MerchantOffer (Minecraft 1.18.2): one trade (costs, result, max uses, xp, price multiplier).
public class MerchantOffer {
    private final ItemStack f_45310_; // baseCostA
    private final ItemStack f_45312_; // result
    private final int f_45314_; // maxUses
    private final int f_45319_; // xp
    private final float f_45318_; // priceMultiplier

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.f_45310_ = costA;
        this.f_45312_ = result;
        this.f_45314_ = maxUses;
        this.f_45319_ = xp;
        this.f_45318_ = priceMultiplier;
    }

    public ItemStack m_45352_() { // getBaseCostA
        return this.f_45310_;
    }

    public ItemStack m_45368_() { // getResult
        return this.f_45312_;
    }
}
