package net.minecraft.world.item.trading;

import java.util.ArrayList;

// Stand-in of MerchantOffers (Minecraft 1.18.2): the list of a merchant's offers.
public class MerchantOffers extends ArrayList<MerchantOffer> {
}
