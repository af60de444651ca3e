/*
 * Creates every item once when the class loads and registers each under its id in BY_ID, which
 * byId reads and forId reads or extends.
 */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Stand-in of Items (Minecraft 1.18.2): the vanilla items the mod names, one object each, named by SRG name. An item whose name the mod's own comments give (tools, armour, seeds...) carries that registry id; the others carry their SRG name as id. Only those items are stacks of one, food or tools.
public class Items {
    private static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();

    public static final Item f_41826_ = item("f_41826_");
    public static final Item f_41827_ = item("f_41827_");
    public static final Item f_41828_ = item("f_41828_");
    public static final Item f_41832_ = item("f_41832_");
    public static final Item f_41852_ = item("air"); // AIR
    public static final Item f_41856_ = item("f_41856_");
    public static final Item f_41867_ = item("f_41867_");
    public static final Item f_41904_ = item("f_41904_");
    public static final Item f_41905_ = item("f_41905_");
    public static final Item f_41909_ = item("f_41909_");
    public static final Item f_41911_ = item("bamboo"); // BAMBOO
    public static final Item f_41912_ = item("f_41912_");
    public static final Item f_41939_ = item("f_41939_");
    public static final Item f_41940_ = item("f_41940_");
    public static final Item f_41954_ = item("f_41954_");
    public static final Item f_41955_ = item("f_41955_");
    public static final Item f_41958_ = item("f_41958_");
    public static final Item f_41989_ = item("f_41989_");
    public static final Item f_41997_ = item("f_41997_");
    public static final Item f_41998_ = item("f_41998_");
    public static final Item f_41999_ = item("f_41999_");
    public static final Item f_42009_ = item("f_42009_");
    public static final Item f_42019_ = item("f_42019_");
    public static final Item f_42047_ = item("f_42047_");
    public static final Item f_42049_ = item("f_42049_");
    public static final Item f_42054_ = item("f_42054_");
    public static final Item f_42055_ = item("f_42055_");
    public static final Item f_42064_ = item("f_42064_");
    public static final Item f_42102_ = item("f_42102_");
    public static final Item f_42157_ = item("f_42157_");
    public static final Item f_42170_ = item("f_42170_");
    public static final Item f_42171_ = item("f_42171_");
    public static final Item f_42172_ = item("f_42172_");
    public static final Item f_42173_ = item("f_42173_");
    public static final Item f_42175_ = item("f_42175_");
    public static final Item f_42192_ = item("f_42192_");
    public static final Item f_42199_ = item("f_42199_");
    public static final Item f_42215_ = item("f_42215_");
    public static final Item f_42219_ = item("f_42219_");
    public static final Item f_42221_ = item("f_42221_");
    public static final Item f_42252_ = item("f_42252_");
    public static final Item f_42354_ = item("f_42354_");
    /**
     * Swords get no tool kind, so isCorrectToolForDrops is false for every block, whereas
     * vanilla's SwordItem answers true for cobweb.
     */
    public static final Item f_42383_ = item("iron_sword", 1, false, null); // IRON_SWORD
    /**
     * Tools match on kind alone, while vanilla also compares the tool's tier with the level the
     * block needs; a golden pickaxe there gets no drops from iron or diamond ore, but here any
     * pickaxe counts as right for every block mined with a pickaxe.
     */
    public static final Item f_42384_ = item("iron_shovel", 1, false, "shovel"); // IRON_SHOVEL
    public static final Item f_42385_ = item("iron_pickaxe", 1, false, "pickaxe"); // IRON_PICKAXE
    public static final Item f_42386_ = item("iron_axe", 1, false, "axe"); // IRON_AXE
    public static final Item f_42387_ = item("iron_hoe", 1, false, "hoe"); // IRON_HOE
    public static final Item f_42388_ = item("diamond_sword", 1, false, null); // DIAMOND_SWORD
    public static final Item f_42389_ = item("diamond_shovel", 1, false, "shovel"); // DIAMOND_SHOVEL
    public static final Item f_42390_ = item("diamond_pickaxe", 1, false, "pickaxe"); // DIAMOND_PICKAXE
    public static final Item f_42391_ = item("diamond_axe", 1, false, "axe"); // DIAMOND_AXE
    public static final Item f_42392_ = item("diamond_hoe", 1, false, "hoe"); // DIAMOND_HOE
    public static final Item f_42393_ = item("netherite_sword", 1, false, null); // NETHERITE_SWORD
    public static final Item f_42394_ = item("netherite_shovel", 1, false, "shovel"); // NETHERITE_SHOVEL
    public static final Item f_42395_ = item("netherite_pickaxe", 1, false, "pickaxe"); // NETHERITE_PICKAXE
    public static final Item f_42396_ = item("netherite_axe", 1, false, "axe"); // NETHERITE_AXE
    public static final Item f_42397_ = item("netherite_hoe", 1, false, "hoe"); // NETHERITE_HOE
    public static final Item f_42401_ = item("f_42401_");
    public static final Item f_42404_ = item("wheat_seeds"); // WHEAT_SEEDS
    public static final Item f_42405_ = item("f_42405_");
    public static final Item f_42406_ = item("f_42406_");
    public static final Item f_42411_ = register(new BowItem(id("bow"))); // BOW
    public static final Item f_42412_ = item("f_42412_");
    public static final Item f_42413_ = item("f_42413_");
    public static final Item f_42416_ = item("f_42416_");
    public static final Item f_42417_ = item("f_42417_");
    public static final Item f_42418_ = item("f_42418_");
    public static final Item f_42420_ = item("wooden_sword", 1, false, null); // WOODEN_SWORD
    public static final Item f_42423_ = item("wooden_axe", 1, false, "axe"); // WOODEN_AXE
    public static final Item f_42425_ = item("stone_sword", 1, false, null); // STONE_SWORD
    public static final Item f_42428_ = item("stone_axe", 1, false, "axe"); // STONE_AXE
    public static final Item f_42430_ = item("golden_sword", 1, false, null); // GOLDEN_SWORD
    public static final Item f_42431_ = item("golden_shovel", 1, false, "shovel"); // GOLDEN_SHOVEL
    public static final Item f_42432_ = item("golden_pickaxe", 1, false, "pickaxe"); // GOLDEN_PICKAXE
    public static final Item f_42433_ = item("golden_axe", 1, false, "axe"); // GOLDEN_AXE
    public static final Item f_42434_ = item("golden_hoe", 1, false, "hoe"); // GOLDEN_HOE
    public static final Item f_42436_ = item("f_42436_");
    public static final Item f_42437_ = item("f_42437_");
    public static final Item f_42446_ = item("f_42446_");
    public static final Item f_42450_ = item("f_42450_");
    public static final Item f_42454_ = item("f_42454_");
    public static final Item f_42455_ = item("f_42455_");
    public static final Item f_42456_ = item("f_42456_");
    public static final Item f_42459_ = item("f_42459_");
    public static final Item f_42460_ = item("f_42460_");
    public static final Item f_42468_ = item("iron_helmet", 1, false, null); // IRON_HELMET
    public static final Item f_42469_ = item("iron_chestplate", 1, false, null); // IRON_CHESTPLATE
    public static final Item f_42470_ = item("iron_leggings", 1, false, null); // IRON_LEGGINGS
    public static final Item f_42471_ = item("iron_boots", 1, false, null); // IRON_BOOTS
    public static final Item f_42472_ = item("diamond_helmet", 1, false, null); // DIAMOND_HELMET
    public static final Item f_42473_ = item("diamond_chestplate", 1, false, null); // DIAMOND_CHESTPLATE
    public static final Item f_42474_ = item("diamond_leggings", 1, false, null); // DIAMOND_LEGGINGS
    public static final Item f_42475_ = item("diamond_boots", 1, false, null); // DIAMOND_BOOTS
    public static final Item f_42476_ = item("golden_helmet", 1, false, null); // GOLDEN_HELMET
    public static final Item f_42477_ = item("golden_chestplate", 1, false, null); // GOLDEN_CHESTPLATE
    public static final Item f_42478_ = item("golden_leggings", 1, false, null); // GOLDEN_LEGGINGS
    public static final Item f_42479_ = item("golden_boots", 1, false, null); // GOLDEN_BOOTS
    public static final Item f_42480_ = item("netherite_helmet", 1, false, null); // NETHERITE_HELMET
    public static final Item f_42481_ = item("netherite_chestplate", 1, false, null); // NETHERITE_CHESTPLATE
    public static final Item f_42482_ = item("netherite_leggings", 1, false, null); // NETHERITE_LEGGINGS
    public static final Item f_42483_ = item("netherite_boots", 1, false, null); // NETHERITE_BOOTS
    public static final Item f_42486_ = item("f_42486_");
    public static final Item f_42499_ = item("f_42499_");
    public static final Item f_42500_ = item("f_42500_");
    public static final Item f_42516_ = item("f_42516_");
    public static final Item f_42517_ = item("book"); // BOOK
    public static final Item f_42523_ = register(new FishingRodItem(id("fishing_rod"))); // FISHING_ROD
    public static final Item f_42526_ = item("f_42526_");
    public static final Item f_42527_ = item("f_42527_");
    public static final Item f_42528_ = item("f_42528_");
    public static final Item f_42530_ = item("f_42530_");
    public static final Item f_42531_ = item("f_42531_");
    public static final Item f_42532_ = item("f_42532_");
    public static final Item f_42533_ = item("f_42533_");
    public static final Item f_42542_ = item("f_42542_");
    public static final Item f_42574_ = item("f_42574_");
    public static final Item f_42577_ = item("f_42577_");
    public static final Item f_42578_ = item("f_42578_");
    public static final Item f_42580_ = item("f_42580_");
    public static final Item f_42582_ = item("f_42582_");
    public static final Item f_42583_ = item("f_42583_");
    public static final Item f_42584_ = item("f_42584_");
    public static final Item f_42586_ = item("f_42586_");
    public static final Item f_42588_ = item("f_42588_");
    public static final Item f_42589_ = item("potion", 1, false, null); // POTION
    public static final Item f_42590_ = item("f_42590_");
    public static final Item f_42591_ = item("f_42591_");
    public static final Item f_42592_ = item("f_42592_");
    public static final Item f_42593_ = item("f_42593_");
    public static final Item f_42594_ = item("f_42594_");
    public static final Item f_42612_ = item("f_42612_");
    public static final Item f_42613_ = item("f_42613_");
    public static final Item f_42614_ = item("f_42614_");
    public static final Item f_42616_ = item("f_42616_");
    public static final Item f_42619_ = item("carrot", 64, true, null); // CARROT
    public static final Item f_42620_ = item("potato", 64, true, null); // POTATO
    public static final Item f_42656_ = item("f_42656_");
    public static final Item f_42659_ = item("f_42659_");
    public static final Item f_42677_ = item("f_42677_");
    public static final Item f_42678_ = item("f_42678_");
    public static final Item f_42679_ = item("f_42679_");
    public static final Item f_42690_ = item("enchanted_book", 1, false, null); // ENCHANTED_BOOK
    public static final Item f_42691_ = item("f_42691_");
    public static final Item f_42695_ = item("f_42695_");
    public static final Item f_42696_ = item("f_42696_");
    public static final Item f_42698_ = item("f_42698_");
    public static final Item f_42713_ = item("trident", 1, false, null); // TRIDENT
    public static final Item f_42715_ = item("f_42715_");
    public static final Item f_42716_ = item("f_42716_");
    public static final Item f_42717_ = item("crossbow", 1, false, null); // CROSSBOW
    public static final Item f_42733_ = item("beetroot_seeds"); // BEETROOT_SEEDS
    public static final Item f_42735_ = item("f_42735_");
    public static final Item f_42736_ = item("f_42736_");
    public static final Item f_42737_ = item("f_42737_");
    public static final Item f_42740_ = item("shield", 1, false, null); // SHIELD
    public static final Item f_42747_ = item("f_42747_");
    public static final Item f_42748_ = item("f_42748_");
    public static final Item f_42749_ = item("f_42749_");
    public static final Item f_42754_ = item("f_42754_");
    public static final Item f_42755_ = item("f_42755_");
    public static final Item f_42778_ = item("f_42778_");
    public static final Item f_42780_ = item("f_42780_");
    public static final Item f_42799_ = item("f_42799_");
    public static final Item f_42800_ = item("f_42800_");
    public static final Item f_42801_ = item("f_42801_");
    public static final Item f_151056_ = item("f_151056_");
    public static final Item f_151057_ = item("f_151057_");
    public static final Item f_186364_ = item("f_186364_");

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /** A plain item: stacks to 64, not food, no tool. */
    private static Item item(String path) {
        return item(path, 64, false, null);
    }

    private static Item item(String path, int maxStackSize, boolean edible, String toolKind) {
        return register(new Item(id(path), maxStackSize, edible, toolKind));
    }

    private static Item register(Item item) {
        BY_ID.put(item.getRegistryName(), item);
        return item;
    }

    /** The one item of this id, a plain item made on first ask when there is none (a block's item is this too). */
    public static Item forId(ResourceLocation id) {
        return BY_ID.computeIfAbsent(id, k -> new Item(k, 64, false, null));
    }

    /** The item with this registry id, or null (the item registry's lookup). */
    public static Item byId(ResourceLocation id) {
        // Unlike vanilla's item registry, which has air as its default and gives it for an unknown
        // id, this gives null.
        return BY_ID.get(id);
    }
}
