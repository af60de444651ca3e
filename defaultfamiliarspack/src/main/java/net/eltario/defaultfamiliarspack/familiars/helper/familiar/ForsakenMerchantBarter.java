/*
 * Builds a merchant's trade list for one day. setupDailyTrades reduces the day number modulo 7 to
 * pick one of seven themed offer sets. It seeds a single java.util.Random from the day, the server
 * level's seed and two doubles read from the merchant, then fills a new MerchantOffers with two
 * fixed buy-back trades plus randomized day-specific offers and hands the list to the merchant.
 * The weapon, armor and tool helpers each append one priced, optionally enchanted offer, drawing
 * from that same Random, so equal inputs reproduce an equal list. Off a ServerLevel,
 * setupBasicTrades builds a short three-offer list instead.
 */
package net.eltario.defaultfamiliarspack.familiars.helper.familiar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.eltario.defaultfamiliarspack.entity.custom.ability.ForsakenMerchantEntity;

/**
 * Only static methods and no fields, so separate calls share no state; within one call the Random
 * handed from method to method is the only thing they share.
 */
public class ForsakenMerchantBarter {

    // Maps the day of the week (0-6) to a VillagerProfession
    public static VillagerProfession getProfessionForDay(int dayOfWeek) {
        // Index 0 to 6 follows the same case order as the switch in setupDailyTrades. Any other
        // value, such as the negative remainder a negative day yields, falls to the default
        // profession.
        return switch(dayOfWeek) {
            case 0 -> VillagerProfession.f_35599_; // Weaponsmith
            case 1 -> VillagerProfession.f_35586_; // Armorer
            case 2 -> VillagerProfession.f_35598_; // Toolsmith
            case 3 -> VillagerProfession.f_35590_; // Farmer
            case 4 -> VillagerProfession.f_35595_; // Mason
            case 5 -> VillagerProfession.f_35594_; // Librarian
            case 6 -> VillagerProfession.f_35589_; // Cleric
            default -> VillagerProfession.f_35596_; // Fallback - Nitwit
        };
    }

    /**
     * Replaces the merchant's offers with a freshly built list instead of adding to the current
     * one. Every draw below comes from one Random in a fixed order, so the sequence of draws is
     * part of the result. Inserting, removing or reordering any nextInt, nextFloat, nextBoolean or
     * shuffle, here or in a helper, changes every later offer for the same seed.
     */
    public static void setupDailyTrades(ForsakenMerchantEntity merchant, long currentDay) {
        // Java's % keeps the sign of the dividend. Day 10 gives 3 and the Farmer set, day 14 gives
        // 0 and the Weaponsmith set, but day -1 gives -1, which no case matches, so it lands in
        // the default branch.
        int dayOfWeek = (int)(currentDay % 7);

        // Get world seed for consistent randomization
        Level worldLevel = merchant.m_183503_();
        // Only a ServerLevel supplies the seed read on the next line. Any other level takes the
        // else branch with a seed built from the day alone and a much shorter list.
        if (worldLevel instanceof ServerLevel serverLevel) {
            // The value stored as worldSeed is fixed for a given level, which keeps the result
            // repeatable across calls.
            long worldSeed = serverLevel.m_7328_();
            // XOR of the day, the level seed and the raw bits of two doubles read from the
            // merchant through m_20185_ and m_20189_. Identical inputs always give the identical
            // seed and so the identical offers. Changing any single one of the four changes the
            // seed, since XOR with a changed operand always changes the result.
            long combinedSeed = currentDay ^ worldSeed ^
                    Double.doubleToLongBits(merchant.m_20185_()) ^
                    Double.doubleToLongBits(merchant.m_20189_());
            // Created once and passed into every helper below. A helper that built its own Random
            // would break the rule that the same seed reproduces the same list.
            Random random = new Random(combinedSeed);

            // Create merchant offers object
            MerchantOffers offers = new MerchantOffers();

            // Basic trades available every day
            offers.add(new MerchantOffer(
                    new ItemStack(Items.f_42583_, 16),
                    ItemStack.f_41583_,
                    new ItemStack(Items.f_42616_, 1),
                    16,
                    2,
                    0.05f
            ));

            // Like the trade above, this runs opposite to every other offer: the merchant takes a
            // stack of goods and pays one Items.f_42616_, the item every later offer charges. The
            // constructor arguments are first cost, second cost, result, max uses 16, experience 2
            // and price multiplier 0.05.
            offers.add(new MerchantOffer(
                    new ItemStack(Items.f_42500_, 12),
                    ItemStack.f_41583_,
                    new ItemStack(Items.f_42616_, 1),
                    16,
                    2,
                    0.05f
            ));

            // Generate day-specific trades based on day of week
            switch(dayOfWeek) {
                // The sword count is drawn before the list exists, so it is 1 to 5 whatever the
                // list ends up holding.
                case 0: // Weaponsmith
                    // Offer a small variety of weapons (1-5 random swords)
                    int swordTypesToOffer = 1 + random.nextInt(5); // 1-5 different sword types
                    // First, create a list of possible swords
                    List<Item> availableSwords = new ArrayList<>(Arrays.asList(
                            Items.f_42420_, Items.f_42425_, Items.f_42383_,
                            Items.f_42430_, Items.f_42388_
                    ));

                    // Maybe add netherite with lower probability
                    if (random.nextFloat() < 0.15f) {
                        // Added before the shuffle, so it competes for a place like any other
                        // sword. With up to five picks from six entries, netherite can still be
                        // left out after passing this 15% roll.
                        availableSwords.add(Items.f_42393_);
                    }

                    // Shuffle the list to randomize order
                    Collections.shuffle(availableSwords, random);

                    // Offer a random subset of available swords
                    for (int i = 0; i < Math.min(swordTypesToOffer, availableSwords.size()); i++) {
                        // After the shuffle the first entries form a random subset. A count roll
                        // of 2 offers whichever two swords the shuffle moved to the front.
                        Item sword = availableSwords.get(i);
                        // Determine base price by material
                        int basePrice = 3;
                        // f_42420_ has no branch in this chain and keeps the starting price of 3.
                        // Each other sword in the list has its own price.
                        if (sword == Items.f_42425_) basePrice = 5; // Stone
                        else if (sword == Items.f_42383_) basePrice = 10; // Iron
                        else if (sword == Items.f_42430_) basePrice = 8; // Golden
                        else if (sword == Items.f_42388_) basePrice = 20; // Diamond
                        else if (sword == Items.f_42393_) basePrice = 40; // Netherite

                        // Only these two swords may carry up to three enchantments. Every other
                        // sword is limited to one by this argument, and the helper also keeps
                        // their level at 1.
                        int maxEnchants = (sword == Items.f_42388_ || sword == Items.f_42393_) ? 3 : 1;
                        // The helper adds enchantment cost on top of basePrice, so the final price
                        // is never below the value set here.
                        addEnchantedWeapon(offers, sword, basePrice, random, maxEnchants);
                    }

                    // Also offer bows and crossbows with random availability
                    boolean offerBow = random.nextFloat() < 0.8f;
                    // Each roll is drawn whether or not the one before it passed. Bow (80%),
                    // crossbow (50%) and the trident below (20%) are independent, so a day can
                    // offer all three or none of them.
                    boolean offerCrossbow = random.nextFloat() < 0.5f;

                    if (offerBow) {
                        // The helper starts a bow at one possible enchantment and takes the
                        // smaller of that and this 2. A bow therefore gets at most one
                        // enchantment, and at level 1.
                        addEnchantedWeapon(offers, Items.f_42411_, 12, random, 2);
                    }

                    if (offerCrossbow) {
                        // The same limit applies as for the bow: the helper's default of one wins
                        // over the 2 passed here, so a crossbow carries at most one level-1
                        // enchantment.
                        addEnchantedWeapon(offers, Items.f_42717_, 15, random, 2);
                    }

                    // Rare trades like tridents
                    if (random.nextFloat() < 0.2f) {
                        // The trident is the only item in this group the helper raises to three
                        // possible enchantments. The 2 passed here is what limits it, giving one
                        // or two enchantments at levels up to 3.
                        addEnchantedWeapon(offers, Items.f_42713_, 40, random, 2);
                    }
                    break;

                // Armor pieces enter the pool in groups by material, and the pool's size then
                // limits how many offers can be made.
                case 1: // Armorer
                    // Create a list of possible armor items
                    List<Item> armorSets = new ArrayList<>();

                    // Add different armor types with varying probabilities
                    // Iron is more likely to appear
                    if (random.nextFloat() < 0.9f) {
                        // Iron, gold and diamond each enter as a whole four-piece group on one
                        // roll. The pool can therefore hold anything from zero to sixteen pieces.
                        armorSets.addAll(Arrays.asList(
                                Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_
                        ));
                    }

                    // Golden armor is uncommon
                    if (random.nextFloat() < 0.7f) {
                        armorSets.addAll(Arrays.asList(
                                Items.f_42476_, Items.f_42477_, Items.f_42478_, Items.f_42479_
                        ));
                    }

                    // Diamond is less common
                    if (random.nextFloat() < 0.4f) {
                        armorSets.addAll(Arrays.asList(
                                Items.f_42472_, Items.f_42473_, Items.f_42474_, Items.f_42475_
                        ));
                    }

                    // Netherite pieces are rare
                    if (random.nextFloat() < 0.1f) {
                        armorSets.add(Items.f_42480_); // Netherite Helmet
                    }

                    // Netherite pieces are rolled one by one at 10% each, so any subset of the
                    // four can appear, including a lone piece.
                    if (random.nextFloat() < 0.1f) {
                        armorSets.add(Items.f_42481_); // Netherite Chestplate
                    }

                    if (random.nextFloat() < 0.1f) {
                        armorSets.add(Items.f_42482_); // Netherite Leggings
                    }

                    if (random.nextFloat() < 0.1f) {
                        armorSets.add(Items.f_42483_); // Netherite Boots
                    }

                    // Shuffle to randomize order
                    Collections.shuffle(armorSets, random);

                    // Determine how many armor pieces to offer (2-6 pieces)
                    int armorPiecesToOffer = 2 + random.nextInt(5); // 2-6 pieces
                    // Add armor pieces as trades
                    armorPiecesToOffer = Math.min(armorPiecesToOffer, armorSets.size());

                    // The cap keeps get(i) inside the pool. With only the golden group present (4
                    // pieces) and a count roll of 6, four offers are made. An empty pool yields
                    // none, though the count is still drawn.
                    for (int i = 0; i < armorPiecesToOffer; i++) {
                        Item armor = armorSets.get(i);

                        // Determine base price by material and piece type
                        int basePrice = 5; // Default
                        // f_42468_ has no branch and keeps the default 5. Every other piece the
                        // pool can hold is priced by its own branch.
                        if (armor == Items.f_42469_) basePrice = 9; // Iron Chestplate
                        else if (armor == Items.f_42470_) basePrice = 7; // Iron Leggings
                        else if (armor == Items.f_42471_) basePrice = 4; // Iron Boots
                        else if (armor == Items.f_42476_) basePrice = 4; // Golden Helmet
                        else if (armor == Items.f_42477_) basePrice = 8; // Golden Chestplate
                        else if (armor == Items.f_42478_) basePrice = 6; // Golden Leggings
                        else if (armor == Items.f_42479_) basePrice = 3; // Golden Boots
                        else if (armor == Items.f_42472_) basePrice = 15; // Diamond Helmet
                        else if (armor == Items.f_42473_) basePrice = 24; // Diamond Chestplate
                        else if (armor == Items.f_42474_) basePrice = 20; // Diamond Leggings
                        else if (armor == Items.f_42475_) basePrice = 12; // Diamond Boots
                        else if (armor == Items.f_42480_) basePrice = 30; // Netherite Helmet
                        else if (armor == Items.f_42481_) basePrice = 45; // Netherite Chestplate
                        else if (armor == Items.f_42482_) basePrice = 40; // Netherite Leggings
                        else if (armor == Items.f_42483_) basePrice = 25; // Netherite Boots

                        // No enchantment cap is passed. The helper derives count and level limits
                        // from the item alone.
                        addEnchantedArmor(offers, armor, basePrice, random);
                    }

                    // Chance to offer a shield
                    if (random.nextFloat() < 0.7f) {
                        // The shield is built inline instead of through addEnchantedArmor. It has
                        // its own two-entry pool and none of the protection-type exclusions.
                        ItemStack shield = new ItemStack(Items.f_42740_);
                        Map<Enchantment, Integer> enchants = new HashMap<>();

                        // The two rolls are independent. When both fail the map stays empty and
                        // the shield is offered without enchantments.
                        if (random.nextBoolean()) {
                            enchants.put(Enchantments.f_44986_, 1 + random.nextInt(3)); // Unbreaking 1-3
                        }

                        if (random.nextFloat() < 0.3f) {
                            enchants.put(Enchantments.f_44962_, 1); // Mending
                        }

                        // Applies the gathered map to the stack through
                        // EnchantmentHelper.m_44865_. The call runs even when the map is empty.
                        EnchantmentHelper.m_44865_(enchants, shield);

                        // The price of 7 to 12 is drawn once and does not depend on which
                        // enchantments landed. The offer has 3 uses at 5 experience.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 7 + random.nextInt(6)),
                                ItemStack.f_41583_,
                                shield,
                                3,
                                5,
                                0.05f
                        ));
                    }
                    break;

                // Tools are gathered one roll at a time, then a capped number are taken from the
                // front after a shuffle.
                case 2: // Toolsmith
                    // Create a pool of possible tools with varying probabilities
                    List<Item> toolOptions = new ArrayList<>();

                    // Basic tools - different chances based on rarity
                    if (random.nextFloat() < 0.8f) toolOptions.add(Items.f_42385_); // Iron Pickaxe
                    // Together with the line above, each tool has its own roll, so the pool holds
                    // zero to sixteen items. Within each material, pickaxes and axes are at least
                    // as likely as shovels and hoes.
                    if (random.nextFloat() < 0.7f) toolOptions.add(Items.f_42386_); // Iron Axe
                    if (random.nextFloat() < 0.6f) toolOptions.add(Items.f_42384_); // Iron Shovel
                    if (random.nextFloat() < 0.4f) toolOptions.add(Items.f_42387_); // Iron Hoe
                    if (random.nextFloat() < 0.5f) toolOptions.add(Items.f_42432_); // Golden Pickaxe
                    if (random.nextFloat() < 0.5f) toolOptions.add(Items.f_42433_); // Golden Axe
                    if (random.nextFloat() < 0.3f) toolOptions.add(Items.f_42431_); // Golden Shovel
                    if (random.nextFloat() < 0.2f) toolOptions.add(Items.f_42434_); // Golden Hoe
                    if (random.nextFloat() < 0.4f) toolOptions.add(Items.f_42390_); // Diamond Pickaxe
                    if (random.nextFloat() < 0.4f) toolOptions.add(Items.f_42391_); // Diamond Axe
                    if (random.nextFloat() < 0.3f) toolOptions.add(Items.f_42389_); // Diamond Shovel
                    if (random.nextFloat() < 0.2f) toolOptions.add(Items.f_42392_); // Diamond Hoe

                    // Rare tools
                    if (random.nextFloat() < 0.1f) toolOptions.add(Items.f_42395_); // Netherite Pickaxe
                    // Netherite shovel and hoe are rolled at half the rate of the pickaxe and axe.
                    if (random.nextFloat() < 0.1f) toolOptions.add(Items.f_42396_); // Netherite Axe
                    if (random.nextFloat() < 0.05f) toolOptions.add(Items.f_42394_); // Netherite Shovel
                    if (random.nextFloat() < 0.05f) toolOptions.add(Items.f_42397_); // Netherite Hoe

                    // Shuffle to randomize order
                    Collections.shuffle(toolOptions, random);

                    // Determine how many tools to offer (2-4)
                    int toolCount = Math.min(2 + random.nextInt(3), toolOptions.size());

                    // Add selected tools
                    for (int i = 0; i < toolCount; i++) {
                        // toolCount is 2 to 4 but capped at the pool size. A day where only one
                        // tool passed its roll offers just that one, and an empty pool offers
                        // none.
                        Item tool = toolOptions.get(i);

                        // Determine base price by material and tool type
                        int basePrice = 4; // Default
                        // Every tool the pool can hold has its own branch. The default of 4
                        // applies only to an item added to the pool without a matching branch
                        // here.
                        if (tool == Items.f_42385_) basePrice = 8; // Iron Pickaxe
                        else if (tool == Items.f_42386_) basePrice = 8; // Iron Axe
                        else if (tool == Items.f_42384_) basePrice = 4; // Iron Shovel
                        else if (tool == Items.f_42387_) basePrice = 4; // Iron Hoe
                        else if (tool == Items.f_42432_) basePrice = 6; // Golden Pickaxe
                        else if (tool == Items.f_42433_) basePrice = 6; // Golden Axe
                        else if (tool == Items.f_42431_) basePrice = 3; // Golden Shovel
                        else if (tool == Items.f_42434_) basePrice = 3; // Golden Hoe
                        else if (tool == Items.f_42390_) basePrice = 20; // Diamond Pickaxe
                        else if (tool == Items.f_42391_) basePrice = 20; // Diamond Axe
                        else if (tool == Items.f_42389_) basePrice = 10; // Diamond Shovel
                        else if (tool == Items.f_42392_) basePrice = 10; // Diamond Hoe
                        else if (tool == Items.f_42395_) basePrice = 35; // Netherite Pickaxe
                        else if (tool == Items.f_42396_) basePrice = 35; // Netherite Axe
                        else if (tool == Items.f_42394_) basePrice = 20; // Netherite Shovel
                        else if (tool == Items.f_42397_) basePrice = 20; // Netherite Hoe

                        // No cap is passed. The helper reads the material from the item to set the
                        // enchantment limits.
                        addEnchantedTool(offers, tool, basePrice, random);
                    }

                    // Sometimes offer shears
                    if (random.nextFloat() < 0.7f) {
                        // Shears have a fixed price of 2 with no enchantment and no random amount.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 2),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42574_),
                                5,
                                3,
                                0.05f
                        ));
                    }

                    // Offer fishing rods, often enchanted
                    if (random.nextFloat() < 0.6f) {
                        // Only 70% of offered rods get an enchantment pass. Within that pass each
                        // of the three enchantments rolls on its own, so a rod can still end up
                        // plain.
                        ItemStack fishingRod = new ItemStack(Items.f_42523_);

                        if (random.nextFloat() < 0.7f) {
                            Map<Enchantment, Integer> enchants = new HashMap<>();
                            if (random.nextBoolean()) {
                                enchants.put(Enchantments.f_44986_, 1 + random.nextInt(3)); // Unbreaking 1-3
                            }

                            if (random.nextFloat() < 0.5f) {
                                enchants.put(Enchantments.f_44953_, 1 + random.nextInt(3)); // Luck 1-3
                            }

                            if (random.nextFloat() < 0.5f) {
                                enchants.put(Enchantments.f_44954_, 1 + random.nextInt(3)); // Lure 1-3
                            }

                            EnchantmentHelper.m_44865_(enchants, fishingRod);
                        }

                        // The rod costs 5 to 8, drawn after the enchantments, whether or not any
                        // were applied.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 5 + random.nextInt(4)),
                                ItemStack.f_41583_,
                                fishingRod,
                                3,
                                5,
                                0.05f
                        ));
                    }
                    break;

                // Every Farmer offer charges Items.f_42616_ and returns goods in a varying
                // quantity.
                case 3: // Farmer
                    // Various seeds, crops and food
                    List<Item> seedItems = Arrays.asList(
                            Items.f_42404_, // Wheat Seeds
                            Items.f_42733_, // Beetroot Seeds
                            Items.f_42578_,
                            Items.f_42577_,
                            Items.f_42619_, // Carrot
                            Items.f_42620_, // Potato
                            Items.f_41909_,
                            Items.f_41911_,
                            Items.f_42533_,
                            Items.f_42780_
                    );

                    // Random selection of seeds/plants available today
                    int seedTypes = 2 + random.nextInt(3); // 2-4 types of seeds
                    // Holds the seeds picked for today with no repeats, in draw order.
                    List<Item> todaysSeeds = new ArrayList<>();

                    // Draws with replacement and steps i back on a repeat, so todaysSeeds ends
                    // with exactly seedTypes distinct items. The retry always ends because the
                    // list has ten entries and at most four are needed. Each retry consumes an
                    // extra draw.
                    for (int i = 0; i < seedTypes; i++) {
                        Item seedItem = seedItems.get(random.nextInt(seedItems.size()));
                        if (!todaysSeeds.contains(seedItem)) {
                            todaysSeeds.add(seedItem);
                        } else {
                            i--; // Try again if we drew a duplicate
                        }
                    }

                    // Create trades for each selected seed
                    for (Item seed : todaysSeeds) {
                        // The price is fixed at one unit and only the quantity varies. A draw of 7
                        // gives 11 items for one unit.
                        int amount = 4 + random.nextInt(8); // 4-11 seeds/items
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(seed, amount),
                                10,
                                2,
                                0.05f
                        ));
                    }

                    // Random saplings each day
                    List<Item> saplingItems = Arrays.asList(
                            Items.f_42799_,
                            Items.f_42800_,
                            Items.f_42801_,
                            Items.f_41826_,
                            Items.f_41827_,
                            Items.f_41828_
                    );

                    int saplingTypes = 1 + random.nextInt(3); // 1-3 types of saplings

                    // Unlike the seeds, saplings are drawn with replacement and never checked. The
                    // same sapling can appear as two separate offers with different quantities.
                    for (int i = 0; i < saplingTypes; i++) {
                        Item sapling = saplingItems.get(random.nextInt(saplingItems.size()));
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(sapling, 3 + random.nextInt(3)),
                                8,
                                2,
                                0.05f
                        ));
                    }

                    // Food trade
                    if (random.nextFloat() < 0.8f) {
                        // Sells 4 to 7 of f_42406_ for one unit, with 16 uses.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42406_, 4 + random.nextInt(4)),
                                16,
                                2,
                                0.05f
                        ));
                    }

                    // Random meat products each day
                    List<Item> meats = Arrays.asList(
                            Items.f_42580_,
                            Items.f_42582_,
                            Items.f_42659_,
                            Items.f_42486_,
                            Items.f_42698_,
                            Items.f_42530_,
                            Items.f_42531_
                    );

                    int meatCount = 1 + random.nextInt(2); // 1-2 types of meat

                    // Like saplings, meats are drawn with replacement, so both picks can name the
                    // same item.
                    for (int i = 0; i < meatCount; i++) {
                        Item meat = meats.get(random.nextInt(meats.size()));
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(meat, 3 + random.nextInt(3)),
                                12,
                                2,
                                0.05f
                        ));
                    }

                    // Occasional extra trade
                    if (random.nextFloat() < 0.7f) {
                        // Sells 2 or 3 of f_42677_ for one unit.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42677_, 2 + random.nextInt(2)),
                                8,
                                3,
                                0.05f
                        ));
                    }

                    // Occasional bulk trade
                    if (random.nextFloat() < 0.6f) {
                        // The only Farmer offer priced above one unit: 3 units for 12 to 23 of
                        // f_42499_.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 3),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42499_, 12 + random.nextInt(12)),
                                8,
                                3,
                                0.05f
                        ));
                    }
                    break;

                // Mason offers are built from three fixed lists using the same
                // shuffle-and-take-the-front pattern, plus two fixed-item rolls.
                case 4: // Mason
                    // Building materials - stones, cobblestones, etc.
                    List<Item> stoneTypes = Arrays.asList(
                            Items.f_41905_,
                            Items.f_42594_,
                            Items.f_42170_,
                            Items.f_42064_,
                            Items.f_41958_,
                            Items.f_41856_,
                            Items.f_42252_,
                            Items.f_42192_
                    );

                    // Select 2-3 stone types available today
                    int stoneCount = 2 + random.nextInt(2); // 2-3 types
                    // Arrays.asList gives a fixed-size list that still supports shuffle, and a new
                    // list is built on every call. A shuffle here therefore never carries over to
                    // a later day, and taking the first entries gives distinct stones.
                    Collections.shuffle(stoneTypes, random);

                    // stoneCount is at most 3 and the list has eight entries, so get(i) always
                    // stays in range.
                    for (int i = 0; i < stoneCount; i++) {
                        Item stone = stoneTypes.get(i);
                        // Each stone offer costs one unit for 16 to 31 blocks.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(stone, 16 + random.nextInt(16)),
                                16,
                                2,
                                0.05f
                        ));
                    }

                    // Decorative blocks
                    List<Item> decorativeBlocks = Arrays.asList(
                            Items.f_42460_,
                            Items.f_42691_,
                            Items.f_42157_,
                            Items.f_42199_,
                            Items.f_41989_,
                            Items.f_41998_,
                            Items.f_42019_,
                            Items.f_42102_,
                            Items.f_42054_
                    );

                    // Select 2-3 decorative blocks
                    int decorCount = 2 + random.nextInt(2); // 2-3 types
                    // The list has nine entries and decorCount is at most 3, so every pick is
                    // distinct and in range.
                    Collections.shuffle(decorativeBlocks, random);

                    for (int i = 0; i < decorCount; i++) {
                        Item block = decorativeBlocks.get(i);
                        // Decorative blocks cost 2 or 3 units for 8 to 15 blocks. Both numbers are
                        // drawn per offer.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 2 + random.nextInt(2)),
                                ItemStack.f_41583_,
                                new ItemStack(block, 8 + random.nextInt(8)),
                                10,
                                3,
                                0.05f
                        ));
                    }

                    // Occasional extra trade
                    if (random.nextFloat() < 0.7f) {
                        // Costs 3 units for 1 or 2 of f_42778_.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 3),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42778_, 1 + random.nextInt(2)),
                                8,
                                3,
                                0.05f
                        ));
                    }

                    // Occasional single-item trade
                    if (random.nextFloat() < 0.5f) {
                        // The same item is sold on the Librarian day, but with 5 uses at 4
                        // experience instead of 8 uses at 3.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 5),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_41997_, 1),
                                5,
                                4,
                                0.05f
                        ));
                    }

                    // Glass variants
                    List<Item> glassTypes = Arrays.asList(
                            Items.f_41904_,
                            Items.f_42175_,
                            Items.f_42171_,
                            Items.f_42172_,
                            Items.f_42221_,
                            Items.f_42219_,
                            Items.f_42173_,
                            Items.f_42215_
                    );

                    // Select 1-2 glass types
                    int glassCount = 1 + random.nextInt(2); // 1-2 types
                    Collections.shuffle(glassTypes, random);

                    // glassCount is 1 or 2 out of eight shuffled entries, so the glass types
                    // offered are distinct.
                    for (int i = 0; i < glassCount; i++) {
                        Item glass = glassTypes.get(i);
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(glass, 4 + random.nextInt(4)),
                                12,
                                2,
                                0.05f
                        ));
                    }
                    break;

                // Books come first, then up to six item offers, each gated by its own roll.
                case 5: // Librarian
                    // Enchanted books
                    int bookCount = 2 + random.nextInt(3); // 2-4 books

                    // The loop runs 2 to 4 times. Each pass builds its own stack and map, so books
                    // never share enchantment state.
                    for (int i = 0; i < bookCount; i++) {
                        ItemStack enchantedBook = new ItemStack(Items.f_42690_);
                        Map<Enchantment, Integer> enchants = new HashMap<>();

                        // The array is rebuilt on each pass and nothing records earlier picks, so
                        // two books on the same day can carry the same enchantment.
                        Enchantment[] possibleEnchants = {
                                // Sword enchants
                                Enchantments.f_44977_,   // Sharpness
                                Enchantments.f_44978_,   // Smite
                                Enchantments.f_44979_,   // Bane of Arthropods
                                Enchantments.f_44980_,   // Knockback
                                Enchantments.f_44981_,   // Fire Aspect
                                Enchantments.f_44983_,   // Sweeping Edge

                                // Armor enchants
                                Enchantments.f_44965_,   // Protection
                                Enchantments.f_44966_,   // Fire Protection
                                Enchantments.f_44968_,   // Blast Protection
                                Enchantments.f_44969_,   // Projectile Protection
                                Enchantments.f_44970_,   // Respiration
                                Enchantments.f_44971_,   // Aqua Affinity
                                Enchantments.f_44973_,   // Depth Strider
                                Enchantments.f_44974_,   // Frost Walker
                                Enchantments.f_44976_,   // Soul Speed

                                // Tool enchants
                                Enchantments.f_44984_,   // Efficiency
                                Enchantments.f_44985_,   // Silk Touch
                                Enchantments.f_44986_,   // Unbreaking
                                Enchantments.f_44987_,   // Fortune

                                // Bow enchants
                                Enchantments.f_44988_,   // Power
                                Enchantments.f_44989_,   // Punch
                                Enchantments.f_44990_,   // Flame
                                Enchantments.f_44952_,   // Infinity

                                // Trident enchants
                                Enchantments.f_44955_,   // Loyalty
                                Enchantments.f_44956_,   // Impaling
                                Enchantments.f_44957_,   // Riptide
                                Enchantments.f_44958_,   // Channeling

                                // Crossbow enchants
                                Enchantments.f_44959_,   // Multishot
                                Enchantments.f_44960_,   // Quick Charge
                                Enchantments.f_44961_,   // Piercing

                                // Other enchants
                                Enchantments.f_44962_,   // Mending
                                Enchantments.f_44963_,   // Curse of Vanishing
                                Enchantments.f_44975_    // Curse of Binding
                        };

                        // Every entry in the array is equally likely. There is no weighting by
                        // rarity.
                        Enchantment selectedEnchant = possibleEnchants[random.nextInt(possibleEnchants.length)];

                        // Create weighted distribution of levels (higher probability for lower levels)
                        int maxLevel = Math.min(5, selectedEnchant.m_6586_());
                        // Below 0.6 gives level 1, below 0.85 gives 2, below 0.95 gives 3, and
                        // anything higher gives 4 or 5. Every branch past the first is clamped by
                        // maxLevel, which caps m_6586_ at 5. A roll of 0.9 on an enchantment whose
                        // m_6586_ is 2 gives level 2, and one whose m_6586_ is 1 always gives 1.
                        float levelRoll = random.nextFloat();
                        int level;

                        if (levelRoll < 0.6f) {
                            level = 1; // 60% chance for level 1
                        } else if (levelRoll < 0.85f) {
                            level = Math.min(2, maxLevel); // 25% chance for level 2
                        } else if (levelRoll < 0.95f) {
                            level = Math.min(3, maxLevel); // 10% chance for level 3
                        } else {
                            // The extra nextInt(2) is drawn only on this path. The number of draws
                            // per book therefore depends on the roll, which shifts all later
                            // draws.
                            level = Math.min(4 + random.nextInt(2), maxLevel); // 5% chance for levels 4-5
                        }

                        enchants.put(selectedEnchant, level);
                        // The map holds exactly one entry, so each book carries a single
                        // enchantment.
                        EnchantmentHelper.m_44865_(enchants, enchantedBook);

                        // Set price based on enchantment rarity and level
                        int basePrice = 5;
                        // These three cost a flat 25 whatever their level. Any other enchantment
                        // costs 5 + 3 × level + 0 to 6, so level 2 gives 11 to 17 and level 5
                        // gives 20 to 26. The nextInt(7) is drawn only on that path.
                        if (selectedEnchant == Enchantments.f_44962_ || // Mending
                                selectedEnchant == Enchantments.f_44985_ || // Silk Touch
                                selectedEnchant == Enchantments.f_44952_) { // Infinity
                            basePrice = 25; // Premium enchantments have a flat high price
                        } else {
                            // Price scales with enchantment level
                            basePrice = 5 + (level * 3) + random.nextInt(7);
                        }

                        // Each book allows 3 uses and gives 5 experience.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, basePrice),
                                ItemStack.f_41583_,
                                enchantedBook,
                                3,
                                5,
                                0.05f
                        ));
                    }

                    // Paper trades
                    if (random.nextFloat() < 0.8f) {
                        // Costs one unit for 24 to 35 of f_42516_.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42516_, 24 + random.nextInt(12)),
                                16,
                                2,
                                0.05f
                        ));
                    }

                    // Book trades
                    if (random.nextFloat() < 0.7f) {
                        // Costs 2 units for 4 to 7 of f_42517_.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 2),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42517_, 4 + random.nextInt(4)),
                                12,
                                2,
                                0.05f
                        ));
                    }

                    // Occasional single-item trade
                    if (random.nextFloat() < 0.5f) {
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 5),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_41997_, 1),
                                8,
                                3,
                                0.05f
                        ));
                    }

                    // Occasional bulk trade
                    if (random.nextFloat() < 0.6f) {
                        // Costs one unit for 5 to 9 of f_42532_.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 1),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42532_, 5 + random.nextInt(5)),
                                12,
                                2,
                                0.05f
                        ));
                    }

                    // Pricier single-item trade
                    if (random.nextFloat() < 0.5f) {
                        // Costs a fixed 15 for a single f_42656_, with 3 uses.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 15),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42656_, 1),
                                3,
                                5,
                                0.05f
                        ));
                    }

                    // Rare trade
                    if (random.nextFloat() < 0.3f) {
                        // A single use at 20 units and 10 experience, offered about 30% of the
                        // time.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 20),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42614_, 1),
                                1,
                                10,
                                0.05f
                        ));
                    }
                    break;

                // The first four branches below override the default price and amount set for each
                // ingredient.
                case 6: // Cleric
                    // Brewing ingredients
                    List<Item> ingredients = Arrays.asList(
                            Items.f_42593_,
                            Items.f_42586_,
                            Items.f_42591_,
                            Items.f_42592_,
                            Items.f_42588_
                    );

                    // Select 2-4 ingredients available today
                    int ingredientCount = 2 + random.nextInt(3); // 2-4 types
                    // At most four of the five shuffled ingredients are taken, so picks are
                    // distinct and in range.
                    Collections.shuffle(ingredients, random);

                    for (int i = 0; i < ingredientCount; i++) {
                        Item ingredient = ingredients.get(i);
                        // The default applies only to f_42593_, which has no branch below.
                        // f_42586_ sets the same 3 again.
                        int price = 3; // Base price

                        // Adjust price based on ingredient
                        int amount = 2 + random.nextInt(3); // 2-4 items

                        // amount was already drawn above. For each branch here that draw is
                        // discarded and a new one made, so every ingredient except f_42593_
                        // consumes two draws.
                        if (ingredient == Items.f_42586_) {
                            price = 3;
                            amount = 1 + random.nextInt(2); // 1-2 items
                        } else if (ingredient == Items.f_42591_) {
                            price = 2;
                            amount = 2 + random.nextInt(3); // 2-4 items
                        } else if (ingredient == Items.f_42592_) {
                            price = 4;
                            amount = 1 + random.nextInt(2); // 1-2 items
                        } else if (ingredient == Items.f_42588_) {
                            price = 1;
                            // f_42588_ is the cheapest ingredient at one unit, with the widest
                            // range of 3 to 7 items.
                            amount = 3 + random.nextInt(5); // 3-7 items
                        }

                        // Every ingredient offer allows 8 uses and gives 3 experience.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, price),
                                ItemStack.f_41583_,
                                new ItemStack(ingredient, amount),
                                8,
                                3,
                                0.05f
                        ));
                    }

                    // Occasional extra trade
                    if (random.nextFloat() < 0.7f) {
                        // The ternary consumes one extra float, giving 2 items when it falls below
                        // 0.3.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 10),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42584_, 1 + (random.nextFloat() < 0.3f ? 1 : 0)), // Sometimes sells 2
                                5,
                                5,
                                0.05f
                        ));
                    }

                    // Occasional extra trade
                    if (random.nextFloat() < 0.6f) {
                        // Costs 5 units for 1 or 2 of f_42612_.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 5),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42612_, 1 + random.nextInt(2)), // 1-2 items
                                8,
                                3,
                                0.05f
                        ));
                    }

                    // Rare trade
                    if (random.nextFloat() < 0.3f) {
                        // A single use at 20 units, offered about 30% of the time.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 20),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42450_, 1),
                                1,
                                10,
                                0.05f
                        ));
                    }

                    // Very rare trade
                    if (random.nextFloat() < 0.2f) {
                        // A single use at 30 units and 15 experience, offered about 20% of the
                        // time.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 30),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42716_, 1),
                                1,
                                15,
                                0.05f
                        ));
                    }

                    // Totem of Undying - extremely rare
                    if (random.nextFloat() < 0.1f) {
                        // The priciest offer here, 64 units for one item with a single use. It
                        // appears only when the last roll of the Cleric day falls below 0.1.
                        offers.add(new MerchantOffer(
                                new ItemStack(Items.f_42616_, 64),
                                ItemStack.f_41583_,
                                new ItemStack(Items.f_42747_, 1),
                                1,
                                20,
                                0.05f
                        ));
                    }
                    break;

                // Reached only when dayOfWeek is outside 0 to 6, which the modulo produces only
                // for a negative day. The amount here is fixed at 6, unlike the 4 to 7 drawn in
                // setupBasicTrades.
                default:
                    // Fallback trade
                    offers.add(new MerchantOffer(
                            new ItemStack(Items.f_42616_, 1),
                            ItemStack.f_41583_,
                            new ItemStack(Items.f_42406_, 6),
                            16,
                            2,
                            0.05f
                    ));
                    break;
            }

            // Set merchant offers
            merchant.m_35476_(offers);
        } else {
            // Fallback for non-server levels
            Random random = new Random(currentDay);
            // Without a ServerLevel the seed is the day alone, so every merchant reaching this
            // path on the same day gets the same quantity in its final offer. The list has no
            // day-specific offers.
            setupBasicTrades(merchant, random, dayOfWeek);
        }
    }

    /**
     * Builds a list of three offers: the two buy-back trades also used in setupDailyTrades, and
     * one sale of f_42406_ for one unit. That sale's quantity of 4 to 7 is the only value drawn
     * from random.
     */
    private static void setupBasicTrades(ForsakenMerchantEntity merchant, Random random, int dayOfWeek) {
        MerchantOffers offers = new MerchantOffers();

        // Basic trades
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42583_, 16),
                ItemStack.f_41583_,
                new ItemStack(Items.f_42616_, 1),
                16,
                2,
                0.05f
        ));

        // This and the trade above match the two basic trades at the start of setupDailyTrades, so
        // both paths buy the same goods at the same rates.
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42500_, 12),
                ItemStack.f_41583_,
                new ItemStack(Items.f_42616_, 1),
                16,
                2,
                0.05f
        ));

        // Fallback trade
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, 1),
                ItemStack.f_41583_,
                new ItemStack(Items.f_42406_, 4 + random.nextInt(4)),
                16,
                2,
                0.05f
        ));

        // Replaces the merchant's offers in the same way as the server path.
        merchant.m_35476_(offers);
    }

    /**
     * Appends one weapon offer priced at basePrice plus twice each applied level. The enchantment
     * count limit is the smaller of the item's own limit and maxEnchants. The item's limit is 3
     * for diamond sword, netherite sword and trident, and 1 for everything else. The level cap is
     * 5 for netherite sword, 3 for diamond sword and trident, and 1 otherwise.
     */
    private static void addEnchantedWeapon(MerchantOffers offers, Item weapon, int basePrice, Random random, int maxEnchants) {
        ItemStack weaponStack = new ItemStack(weapon);
        // Bows, crossbows and non-diamond, non-netherite swords keep both limits at 1, so they get
        // at most one level-1 enchantment.
        int maxPossibleEnchants = 1; // Default for basic weapon
        int maxEnchantLevel = 1;

        // Determine max possible enchants based on item type
        if (weapon == Items.f_42388_ || weapon == Items.f_42713_) { // Diamond or Trident
            maxPossibleEnchants = 3;
            maxEnchantLevel = 3;
        } else if (weapon == Items.f_42393_) { // Netherite
            maxPossibleEnchants = 3;
            maxEnchantLevel = 5;
        }

        // Apply our constraint
        maxPossibleEnchants = Math.min(maxPossibleEnchants, maxEnchants);

        // On the 20% miss nothing further is drawn, and the weapon sells unenchanted at exactly
        // basePrice.
        if (random.nextFloat() < 0.8f) { // 80% chance to be enchanted
            Map<Enchantment, Integer> enchants = new HashMap<>();
            // With maxPossibleEnchants 1 this is always 1. With 3 it ranges from 1 to 3.
            int enchantCount = 1 + random.nextInt(maxPossibleEnchants); // Limit enchantment count by maxPossibleEnchants

            // List of compatible enchantments
            List<Enchantment> possibleEnchants = new ArrayList<>();
            // These seven entries form the pool for any weapon not matched by the bow, crossbow or
            // trident checks below.
            possibleEnchants.add(Enchantments.f_44977_); // Sharpness
            possibleEnchants.add(Enchantments.f_44978_); // Smite
            possibleEnchants.add(Enchantments.f_44979_); // Bane of Arthropods
            possibleEnchants.add(Enchantments.f_44980_); // Knockback
            possibleEnchants.add(Enchantments.f_44981_); // Fire Aspect
            possibleEnchants.add(Enchantments.f_44983_); // Sweeping Edge
            possibleEnchants.add(Enchantments.f_44986_); // Unbreaking

            // Add weapon-specific enchantments
            if (weapon == Items.f_42411_) { // Bow
                // The bow, crossbow and trident checks each clear the list and replace it,
                // so only one of the four pools is used. A weapon matching none keeps the
                // sword pool.
                possibleEnchants.clear();
                possibleEnchants.add(Enchantments.f_44988_); // Power
                possibleEnchants.add(Enchantments.f_44989_); // Punch
                possibleEnchants.add(Enchantments.f_44990_); // Flame
                possibleEnchants.add(Enchantments.f_44952_); // Infinity
                possibleEnchants.add(Enchantments.f_44986_); // Unbreaking
            }

            if (weapon == Items.f_42717_) { // Crossbow
                possibleEnchants.clear();
                possibleEnchants.add(Enchantments.f_44959_); // Multishot
                possibleEnchants.add(Enchantments.f_44960_); // Quick Charge
                possibleEnchants.add(Enchantments.f_44961_); // Piercing
                possibleEnchants.add(Enchantments.f_44986_); // Unbreaking
            }

            if (weapon == Items.f_42713_) { // Trident
                possibleEnchants.clear();
                possibleEnchants.add(Enchantments.f_44955_); // Loyalty
                possibleEnchants.add(Enchantments.f_44956_); // Impaling
                possibleEnchants.add(Enchantments.f_44957_); // Riptide
                possibleEnchants.add(Enchantments.f_44958_); // Channeling
                possibleEnchants.add(Enchantments.f_44986_); // Unbreaking
            }

            // Apply random enchantments respecting constraints
            for (int i = 0; i < enchantCount && !possibleEnchants.isEmpty(); i++) {
                // Each pass picks one of the remaining enchantments at random. The emptiness test
                // ends the loop early if removals use up the pool before enchantCount picks are
                // made.
                int index = random.nextInt(possibleEnchants.size());
                Enchantment enchant = possibleEnchants.get(index);
                // Level runs from 1 to the smaller of maxEnchantLevel and m_6586_. With
                // maxEnchantLevel 1 it is always 1, though a draw is still consumed.
                int level = 1 + random.nextInt(Math.min(maxEnchantLevel, enchant.m_6586_()));
                enchants.put(enchant, level);

                // Don't combine conflicting enchantments
                if (enchant == Enchantments.f_44977_) { // Sharpness
                    // Picking any one of the three damage enchantments drops the other two, so at
                    // most one of them is applied.
                    possibleEnchants.remove(Enchantments.f_44978_); // Remove Smite
                    possibleEnchants.remove(Enchantments.f_44979_); // Remove Bane of Arthropods
                } else if (enchant == Enchantments.f_44978_) { // Smite
                    possibleEnchants.remove(Enchantments.f_44977_); // Remove Sharpness
                    possibleEnchants.remove(Enchantments.f_44979_); // Remove Bane of Arthropods
                } else if (enchant == Enchantments.f_44979_) { // Bane of Arthropods
                    possibleEnchants.remove(Enchantments.f_44977_); // Remove Sharpness
                    possibleEnchants.remove(Enchantments.f_44978_); // Remove Smite
                } else if (enchant == Enchantments.f_44955_) { // Loyalty
                    // In the trident rules, Riptide excludes both Loyalty and Channeling, while
                    // Loyalty and Channeling can appear together.
                    possibleEnchants.remove(Enchantments.f_44957_); // Remove Riptide
                } else if (enchant == Enchantments.f_44957_) { // Riptide
                    possibleEnchants.remove(Enchantments.f_44955_); // Remove Loyalty
                    possibleEnchants.remove(Enchantments.f_44958_); // Remove Channeling
                } else if (enchant == Enchantments.f_44958_) { // Channeling
                    possibleEnchants.remove(Enchantments.f_44957_); // Remove Riptide
                } else if (enchant == Enchantments.f_44959_) { // Multishot
                    // Multishot and Piercing exclude each other. Quick Charge has no conflict and
                    // can join either one.
                    possibleEnchants.remove(Enchantments.f_44961_); // Remove Piercing
                } else if (enchant == Enchantments.f_44961_) { // Piercing
                    possibleEnchants.remove(Enchantments.f_44959_); // Remove Multishot
                }

                // remove(Object) is used because Enchantment is not an int. It drops the picked
                // entry wherever the conflict removals above have shifted it.
                possibleEnchants.remove(enchant); // Don't duplicate

                // Add to price based on level
                basePrice += level * 2;
            }

            // For example, a diamond sword at 20 that draws Sharpness at level 2 and Unbreaking at
            // level 3 ends at 20 + 4 + 6 = 30.
            EnchantmentHelper.m_44865_(enchants, weaponStack);
        }

        // The price stack is built after all levels are added, so it reflects the final basePrice.
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, basePrice),
                ItemStack.f_41583_,
                weaponStack,
                3,
                5,
                0.05f
        ));
    }

    /**
     * Appends one armor offer with no caller cap. Diamond pieces get 1 to 3 enchantments up to
     * level 3, and netherite pieces get 1 to 4 up to level 4. Any other piece gets at most one
     * enchantment at level 1. The price rises by twice each applied level.
     */
    private static void addEnchantedArmor(MerchantOffers offers, Item armor, int basePrice, Random random) {
        ItemStack armorStack = new ItemStack(armor);
        int maxPossibleEnchants = 1; // Default for basic armor
        int maxEnchantLevel = 1;

        // Determine max possible enchants based on material
        boolean isDiamond = (armor == Items.f_42472_ || armor == Items.f_42473_ || armor == Items.f_42474_ || armor == Items.f_42475_);
        boolean isNetherite = (armor == Items.f_42480_ || armor == Items.f_42481_ || armor == Items.f_42482_ || armor == Items.f_42483_);

        // Diamond is tested first. The two flags cannot both be true, since no item appears in
        // both groups.
        if (isDiamond) {
            maxPossibleEnchants = 3;
            maxEnchantLevel = 3;
        } else if (isNetherite) {
            maxPossibleEnchants = 4; // Netherite allows one more enchantment
            maxEnchantLevel = 4;
        }

        // On the 20% miss the piece is offered plain at basePrice, and no further values are
        // drawn.
        if (random.nextFloat() < 0.8f) { // 80% chance to be enchanted
            Map<Enchantment, Integer> enchants = new HashMap<>();
            int enchantCount = 1 + random.nextInt(maxPossibleEnchants); // Limit by maxPossibleEnchants

            // List of compatible enchantments based on armor type
            List<Enchantment> possibleEnchants = new ArrayList<>();
            // Every piece starts from these five. Chestplates and leggings add nothing more.
            possibleEnchants.add(Enchantments.f_44965_); // Protection
            possibleEnchants.add(Enchantments.f_44966_); // Fire Protection
            possibleEnchants.add(Enchantments.f_44968_); // Blast Protection
            possibleEnchants.add(Enchantments.f_44969_); // Projectile Protection
            possibleEnchants.add(Enchantments.f_44986_); // Unbreaking

            // Add piece-specific enchantments
            if (armor == Items.f_42468_ || armor == Items.f_42476_ || armor == Items.f_42472_ || armor == Items.f_42480_) { // Helmets
                // Helmets of all four materials add these two entries to the pool.
                possibleEnchants.add(Enchantments.f_44970_); // Respiration
                possibleEnchants.add(Enchantments.f_44971_); // Aqua Affinity
            }

            if (armor == Items.f_42471_ || armor == Items.f_42479_ || armor == Items.f_42475_ || armor == Items.f_42483_) { // Boots
                // Boots of all four materials add these three entries to the pool.
                possibleEnchants.add(Enchantments.f_44973_); // Depth Strider
                possibleEnchants.add(Enchantments.f_44967_); // Feather Falling
                possibleEnchants.add(Enchantments.f_44976_); // Soul Speed
            }

            // Apply random enchantments with appropriate levels
            for (int i = 0; i < enchantCount && !possibleEnchants.isEmpty(); i++) {
                // The loop can stop short of enchantCount. A chestplate that picks a protection
                // type first is left with Unbreaking alone, so it gets at most two enchantments
                // even on netherite.
                int index = random.nextInt(possibleEnchants.size());
                Enchantment enchant = possibleEnchants.get(index);
                // A level is drawn on every pass, even when the cap makes it always 1.
                int level = 1 + random.nextInt(Math.min(maxEnchantLevel, enchant.m_6586_()));
                enchants.put(enchant, level);

                // Apply enchantment conflicts
                if (enchant == Enchantments.f_44965_ || enchant == Enchantments.f_44966_ ||
                        enchant == Enchantments.f_44968_ || enchant == Enchantments.f_44969_) {
                    // Any protection-type pick removes all four, so at most one of them is
                    // applied. Unbreaking and the piece-specific entries have no conflicts here.
                    possibleEnchants.remove(Enchantments.f_44965_); // Remove Protection
                    possibleEnchants.remove(Enchantments.f_44966_); // Remove Fire Protection
                    possibleEnchants.remove(Enchantments.f_44968_); // Remove Blast Protection
                    possibleEnchants.remove(Enchantments.f_44969_); // Remove Projectile Protection
                }

                // After a protection-type pick the entry is already gone, and remove(Object) does
                // nothing.
                possibleEnchants.remove(enchant); // Don't duplicate

                // Add to price based on level
                basePrice += level * 2;
            }

            // Runs only inside the enchanted branch. A piece that missed the 80% roll keeps no
            // enchantment data.
            EnchantmentHelper.m_44865_(enchants, armorStack);
        }

        // Each armor offer allows 3 uses at 5 experience, the same as weapons and tools.
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, basePrice),
                ItemStack.f_41583_,
                armorStack,
                3,
                5,
                0.05f
        ));
    }

    /**
     * Appends one tool offer. Diamond tools get 1 to 3 enchantments up to level 3, netherite tools
     * 1 to 4 up to level 4, and others one at level 1. Silk Touch adds a flat 10; every other
     * enchantment adds twice its level.
     */
    private static void addEnchantedTool(MerchantOffers offers, Item tool, int basePrice, Random random) {
        ItemStack toolStack = new ItemStack(tool);
        int maxPossibleEnchants = 1; // Default for basic tool
        int maxEnchantLevel = 1;

        // Determine max possible enchants based on material
        boolean isDiamond = (tool == Items.f_42390_ || tool == Items.f_42391_ || tool == Items.f_42389_ || tool == Items.f_42392_);
        boolean isNetherite = (tool == Items.f_42395_ || tool == Items.f_42396_ || tool == Items.f_42394_ || tool == Items.f_42397_);

        if (isDiamond) {
            maxPossibleEnchants = 3;
            maxEnchantLevel = 3;
        } else if (isNetherite) {
            maxPossibleEnchants = 4; // Netherite allows one more enchantment
            maxEnchantLevel = 4;
        }

        if (random.nextFloat() < 0.8f) { // 80% chance to be enchanted
            Map<Enchantment, Integer> enchants = new HashMap<>();
            // The count can exceed the pool. A hoe's pool has only two entries, so the loop below
            // stops once both are used.
            int enchantCount = 1 + random.nextInt(maxPossibleEnchants); // Limit by maxPossibleEnchants

            // List of compatible enchantments based on tool type
            List<Enchantment> possibleEnchants = new ArrayList<>();
            // Hoes draw only from these two, since none of the checks below matches a hoe.
            possibleEnchants.add(Enchantments.f_44984_); // Efficiency
            possibleEnchants.add(Enchantments.f_44986_); // Unbreaking

            // Add tool-specific enchantments
            if (tool == Items.f_42385_ || tool == Items.f_42432_ || tool == Items.f_42390_ || tool == Items.f_42395_) { // Pickaxe
                // Pickaxes, axes and shovels each add exactly one of Fortune or Silk Touch. A coin
                // flip here chooses which, before any enchantment is picked, so the pool never
                // holds both.
                if (random.nextBoolean()) {
                    possibleEnchants.add(Enchantments.f_44987_); // Fortune (mutually exclusive with Silk Touch)
                } else {
                    possibleEnchants.add(Enchantments.f_44985_); // Silk Touch
                }
            }

            // This coin flip is drawn only for the four axes. Like the others, it happens before
            // the loop starts.
            if (tool == Items.f_42386_ || tool == Items.f_42433_ || tool == Items.f_42391_ || tool == Items.f_42396_) { // Axe
                if (random.nextBoolean()) {
                    possibleEnchants.add(Enchantments.f_44987_); // Fortune
                } else {
                    possibleEnchants.add(Enchantments.f_44985_); // Silk Touch
                }
            }

            if (tool == Items.f_42384_ || tool == Items.f_42431_ || tool == Items.f_42389_ || tool == Items.f_42394_) { // Shovel
                if (random.nextBoolean()) {
                    possibleEnchants.add(Enchantments.f_44987_); // Fortune
                } else {
                    possibleEnchants.add(Enchantments.f_44985_); // Silk Touch
                }
            }

            // Apply random enchantments
            for (int i = 0; i < enchantCount && !possibleEnchants.isEmpty(); i++) {
                // Picks a random remaining entry. The index is kept for the removal at the end of
                // the pass.
                int index = random.nextInt(possibleEnchants.size());
                Enchantment enchant = possibleEnchants.get(index);

                int level;
                // Silk Touch is fixed at level 1 and adds a flat 10 instead of level × 2. No level
                // draw is made for it.
                if (enchant == Enchantments.f_44985_) { // Silk Touch is always level 1
                    level = 1;
                    basePrice += 10; // Premium for Silk Touch
                } else {
                    // Example: a diamond pickaxe at 20 that draws Efficiency at level 3 and then
                    // Silk Touch ends at 20 + 6 + 10 = 36.
                    level = 1 + random.nextInt(Math.min(maxEnchantLevel, enchant.m_6586_()));
                    // Add to price based on level
                    basePrice += level * 2;
                }

                enchants.put(enchant, level);

                // Handle conflicts - can't have both Silk Touch and Fortune
                if (enchant == Enchantments.f_44985_) {
                    // With the pools built above, the pool never holds both of the pair, so these
                    // removals change nothing. That leaves positions intact for the index removal
                    // below.
                    possibleEnchants.remove(Enchantments.f_44987_);
                } else if (enchant == Enchantments.f_44987_) {
                    possibleEnchants.remove(Enchantments.f_44985_);
                }

                // This is the int overload, which removes by position. It is correct only because
                // nothing earlier in this pass shifted the list.
                possibleEnchants.remove(index); // Don't duplicate
            }

            // The map is applied only inside the enchanted branch, after all picks are made.
            EnchantmentHelper.m_44865_(enchants, toolStack);
        }

        // The cost is basePrice after all enchantment additions. A plain tool sells at the price
        // set by the caller.
        offers.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, basePrice),
                ItemStack.f_41583_,
                toolStack,
                3,
                5,
                0.05f
        ));
    }
}
