/*
 * Reads, writes and randomly adds the enchantment lists of stacks.
 */
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

// Stand-in of EnchantmentHelper (Minecraft 1.18.2): reads and writes the stack's "Enchantments" list ("StoredEnchantments" on an enchanted book) of {id, lvl} entries, as vanilla does.
public class EnchantmentHelper {

    private static String listKey(ItemStack stack) {
        return stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments";
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) { // getItemEnchantmentLevel
        if (stack.m_41619_()) {
            return 0;
        }
        String id = enchantment.getRegistryName().toString();
        for (Tag entry : stack.m_41785_()) {
            CompoundTag tag = (CompoundTag) entry;
            if (id.equals(tag.m_128461_("id"))) {
                return Math.max(0, Math.min(255, tag.m_128451_("lvl")));
            }
        }
        return 0;
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { // getEnchantments
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return result;
        }
        for (Tag entry : tag.m_128437_(listKey(stack), 10)) {
            CompoundTag compound = (CompoundTag) entry;
            Enchantment enchantment = Enchantments.byId(new ResourceLocation(compound.m_128461_("id")));
            if (enchantment != null) {
                result.put(enchantment, compound.m_128451_("lvl"));
            }
        }
        return result;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) { // setEnchantments
        ListTag list = new ListTag();
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey() != null) {
                CompoundTag compound = m_182443_(entry.getKey().getRegistryName(), entry.getValue());
                list.add(compound);
                if (stack.m_150930_(Items.f_42690_)) {
                    storeOnBook(stack, compound);
                }
            }
        }
        if (list.isEmpty()) {
            // Only the key is removed, while vanilla's removeTagKey also turns an emptied tag into
            // null; here the empty tag stays, and matches sees it as unlike no tag.
            if (stack.m_41783_() != null) {
                stack.m_41783_().m_128473_("Enchantments");
            }
        } else if (!stack.m_150930_(Items.f_42690_)) {
            stack.m_41784_().m_128365_("Enchantments", list);
        }
    }

    /** One entry of an "Enchantments" list: {id, lvl}. */
    public static CompoundTag m_182443_(ResourceLocation id, int level) { // storeEnchantment
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", id.toString());
        entry.m_128376_("lvl", (short) level);
        return entry;
    }

    /** EnchantedBookItem.addEnchantment: keeps the higher level when the book already stores the enchantment. */
    private static void storeOnBook(ItemStack book, CompoundTag entry) {
        ListTag stored = book.m_41784_().m_128437_("StoredEnchantments", 10);
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        for (Tag existing : stored) {
            CompoundTag compound = (CompoundTag) existing;
            if (compound.m_128461_("id").equals(entry.m_128461_("id"))) {
                if (compound.m_128451_("lvl") < entry.m_128451_("lvl")) {
                    compound.m_128376_("lvl", (short) entry.m_128451_("lvl"));
                }
                return;
            }
        }
        stored.add(entry.m_6426_());
    }

    /**
     * enchantItem: adds random enchantments of the item's kind. As vanilla, one is always chosen and another is
     * added while {@code random.nextInt(50) <= level}, halving the level each time; curses and (unless allowed)
     * treasures are left out. The level of each is drawn from 1 to its max.
     */
    public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean allowTreasure) { // enchantItem
        // Unlike vanilla, picks are uniform rather than weighted by rarity, levels ignore the
        // enchanting level, clashing enchantments are not dropped, a book stays a book, and curses
        // are barred even when treasures are allowed.
        List<Enchantment> candidates = new ArrayList<>();
        for (Enchantment enchantment : Enchantments.all()) {
            if (!enchantment.m_6589_() && (allowTreasure || !enchantment.m_6591_()) && fits(enchantment, stack.m_41720_())) {
                candidates.add(enchantment);
            }
        }
        int budget = level;
        boolean first = true;
        while (!candidates.isEmpty() && (first || random.nextInt(50) <= budget)) {
            Enchantment chosen = candidates.remove(random.nextInt(candidates.size()));
            stack.m_41663_(chosen, 1 + random.nextInt(chosen.m_6586_()));
            budget /= 2;
            first = false;
        }
        return stack;
    }

    private static boolean fits(Enchantment enchantment, Item item) {
        String category = enchantment.getCategory();
        // In vanilla, breakable means the item takes damage, not that it stacks to 1, so potions
        // and enchanted books fit here but not there.
        if (category.equals("breakable")) {
            return item.m_41459_() == 1;
        }
        if (item instanceof BowItem) {
            return category.equals("bow");
        }
        if (item instanceof FishingRodItem) {
            return category.equals("fishing_rod");
        }
        return false;
    }
}
