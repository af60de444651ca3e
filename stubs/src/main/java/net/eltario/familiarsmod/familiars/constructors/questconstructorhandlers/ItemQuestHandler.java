// Working replacement of the familiars core API: item quests: the accepted-item sets the add-on names, and the core's own counting of item quests.
package net.eltario.familiarsmod.familiars.constructors.questconstructorhandlers;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.eltario.familiarsmod.familiars.api.QuestRegistry;
import net.eltario.familiarsmod.familiars.quest.QuestActionManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Decision: an item quest ("static Set&lt;Item&gt; m()") counts the accepted items the player holds in
 * the inventory; its progress is the most ever held (capped at the target, never lowered). The
 * core counts every 20 server ticks (FamiliarEventHandler) and completes the quest at its target,
 * except when the quest says ManualCompletionCheckItemQuest (then the add-on completes it).
 *
 * The flower set and the block set name vanilla items by registry id: the Items stand-in's one item
 * of that id (Items.forId), which is also the item of the block of that id. Each set is built once.
 */
public class ItemQuestHandler {
    private static final String[] FLOWERS = {"dandelion", "poppy", "blue_orchid", "allium", "azure_bluet",
            "red_tulip", "orange_tulip", "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower",
            "lily_of_the_valley", "wither_rose", "sunflower", "lilac", "rose_bush", "peony", "flowering_azalea"};
    private static final String[] BLOCKS = {"stone", "granite", "diorite", "andesite", "deepslate", "cobblestone",
            "cobbled_deepslate", "dirt", "grass_block", "sand", "red_sand", "gravel", "sandstone", "clay",
            "netherrack", "end_stone", "obsidian", "oak_log", "spruce_log", "birch_log", "oak_planks",
            "spruce_planks", "birch_planks", "glass", "bricks", "stone_bricks", "iron_block", "gold_block",
            "diamond_block", "emerald_block", "coal_block", "redstone_block", "lapis_block", "copper_block",
            "snow_block", "ice", "packed_ice", "blue_ice", "terracotta", "white_wool", "tnt", "basalt",
            "blackstone", "soul_sand", "magma_block", "glowstone", "sea_lantern", "prismarine", "purpur_block"};

    private static final Set<Item> FLOWER_ITEMS = itemsNamed(FLOWERS);
    private static final Set<Item> BLOCK_ITEMS = itemsNamed(BLOCKS);

    public static Set<Item> ALL_FLOWERS() {
        return FLOWER_ITEMS;
    }

    public static Set<Item> ALL_BLOCKS() {
        return BLOCK_ITEMS;
    }

    /** The items in the order named, unmodifiable. */
    private static Set<Item> itemsNamed(String[] names) {
        Set<Item> items = new LinkedHashSet<>();
        for (String name : names) {
            items.add(Items.forId(new ResourceLocation("minecraft", name)));
        }
        return Collections.unmodifiableSet(items);
    }

    /** One round of item-quest counting for the player (server side). */
    public static void trackItemQuests(Player player) {
        QuestActionManager quests = QuestActionManager.getInstance();
        Set<String> done = new HashSet<>();
        for (QuestRegistry.QuestInfo quest : QuestRegistry.getAllQuests()) {
            if (!quest.isItemQuest() || !done.add(quest.name())) continue;
            if (quests.getOpenQuests(player, quest.name()).isEmpty()) continue;
            Set<?> accepted = acceptedItems(quest);
            int count = 0;
            Inventory inventory = player.m_150109_();
            for (int i = 0; i < inventory.m_6643_(); i++) {
                ItemStack stack = inventory.m_8020_(i);
                if (!stack.m_41619_() && accepted.contains(stack.m_41720_())) count += stack.m_41613_();
            }
            quests.raiseProgress(player, quest.name(), count, quest.target());
            if (!quest.category().ManualCompletionCheckItemQuest()) {
                quests.completeIfReached(player, quest.name(), quest.target());
            }
        }
    }

    private static Set<?> acceptedItems(QuestRegistry.QuestInfo quest) {
        try {
            Object items = quest.method().invoke(null);
            return items instanceof Set<?> set ? set : Set.of();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
