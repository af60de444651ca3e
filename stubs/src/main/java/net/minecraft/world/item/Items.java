package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Stand-in of Items (Minecraft 1.18.2): the vanilla items the mod names, one object each, named by SRG name. An item whose name the mod's own comments give (tools, armour, seeds...) carries that registry id; the others carry their SRG name as id. Only those items are stacks of one, food or tools.
public class Items {
    private static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();

    public static final Item f_41826_ = register(new Item(id("f_41826_"), 64, false, null));
    public static final Item f_41827_ = register(new Item(id("f_41827_"), 64, false, null));
    public static final Item f_41828_ = register(new Item(id("f_41828_"), 64, false, null));
    public static final Item f_41832_ = register(new Item(id("f_41832_"), 64, false, null));
    public static final Item f_41852_ = register(new Item(id("air"), 64, false, null)); // AIR
    public static final Item f_41856_ = register(new Item(id("f_41856_"), 64, false, null));
    public static final Item f_41867_ = register(new Item(id("f_41867_"), 64, false, null));
    public static final Item f_41904_ = register(new Item(id("f_41904_"), 64, false, null));
    public static final Item f_41905_ = register(new Item(id("f_41905_"), 64, false, null));
    public static final Item f_41909_ = register(new Item(id("f_41909_"), 64, false, null));
    public static final Item f_41911_ = register(new Item(id("bamboo"), 64, false, null)); // BAMBOO
    public static final Item f_41912_ = register(new Item(id("f_41912_"), 64, false, null));
    public static final Item f_41939_ = register(new Item(id("f_41939_"), 64, false, null));
    public static final Item f_41940_ = register(new Item(id("f_41940_"), 64, false, null));
    public static final Item f_41954_ = register(new Item(id("f_41954_"), 64, false, null));
    public static final Item f_41955_ = register(new Item(id("f_41955_"), 64, false, null));
    public static final Item f_41958_ = register(new Item(id("f_41958_"), 64, false, null));
    public static final Item f_41989_ = register(new Item(id("f_41989_"), 64, false, null));
    public static final Item f_41997_ = register(new Item(id("f_41997_"), 64, false, null));
    public static final Item f_41998_ = register(new Item(id("f_41998_"), 64, false, null));
    public static final Item f_41999_ = register(new Item(id("f_41999_"), 64, false, null));
    public static final Item f_42009_ = register(new Item(id("f_42009_"), 64, false, null));
    public static final Item f_42019_ = register(new Item(id("f_42019_"), 64, false, null));
    public static final Item f_42047_ = register(new Item(id("f_42047_"), 64, false, null));
    public static final Item f_42049_ = register(new Item(id("f_42049_"), 64, false, null));
    public static final Item f_42054_ = register(new Item(id("f_42054_"), 64, false, null));
    public static final Item f_42055_ = register(new Item(id("f_42055_"), 64, false, null));
    public static final Item f_42064_ = register(new Item(id("f_42064_"), 64, false, null));
    public static final Item f_42102_ = register(new Item(id("f_42102_"), 64, false, null));
    public static final Item f_42157_ = register(new Item(id("f_42157_"), 64, false, null));
    public static final Item f_42170_ = register(new Item(id("f_42170_"), 64, false, null));
    public static final Item f_42171_ = register(new Item(id("f_42171_"), 64, false, null));
    public static final Item f_42172_ = register(new Item(id("f_42172_"), 64, false, null));
    public static final Item f_42173_ = register(new Item(id("f_42173_"), 64, false, null));
    public static final Item f_42175_ = register(new Item(id("f_42175_"), 64, false, null));
    public static final Item f_42192_ = register(new Item(id("f_42192_"), 64, false, null));
    public static final Item f_42199_ = register(new Item(id("f_42199_"), 64, false, null));
    public static final Item f_42215_ = register(new Item(id("f_42215_"), 64, false, null));
    public static final Item f_42219_ = register(new Item(id("f_42219_"), 64, false, null));
    public static final Item f_42221_ = register(new Item(id("f_42221_"), 64, false, null));
    public static final Item f_42252_ = register(new Item(id("f_42252_"), 64, false, null));
    public static final Item f_42354_ = register(new Item(id("f_42354_"), 64, false, null));
    public static final Item f_42383_ = register(new Item(id("iron_sword"), 1, false, null)); // IRON_SWORD
    public static final Item f_42384_ = register(new Item(id("iron_shovel"), 1, false, "shovel")); // IRON_SHOVEL
    public static final Item f_42385_ = register(new Item(id("iron_pickaxe"), 1, false, "pickaxe")); // IRON_PICKAXE
    public static final Item f_42386_ = register(new Item(id("iron_axe"), 1, false, "axe")); // IRON_AXE
    public static final Item f_42387_ = register(new Item(id("iron_hoe"), 1, false, "hoe")); // IRON_HOE
    public static final Item f_42388_ = register(new Item(id("diamond_sword"), 1, false, null)); // DIAMOND_SWORD
    public static final Item f_42389_ = register(new Item(id("diamond_shovel"), 1, false, "shovel")); // DIAMOND_SHOVEL
    public static final Item f_42390_ = register(new Item(id("diamond_pickaxe"), 1, false, "pickaxe")); // DIAMOND_PICKAXE
    public static final Item f_42391_ = register(new Item(id("diamond_axe"), 1, false, "axe")); // DIAMOND_AXE
    public static final Item f_42392_ = register(new Item(id("diamond_hoe"), 1, false, "hoe")); // DIAMOND_HOE
    public static final Item f_42393_ = register(new Item(id("netherite_sword"), 1, false, null)); // NETHERITE_SWORD
    public static final Item f_42394_ = register(new Item(id("netherite_shovel"), 1, false, "shovel")); // NETHERITE_SHOVEL
    public static final Item f_42395_ = register(new Item(id("netherite_pickaxe"), 1, false, "pickaxe")); // NETHERITE_PICKAXE
    public static final Item f_42396_ = register(new Item(id("netherite_axe"), 1, false, "axe")); // NETHERITE_AXE
    public static final Item f_42397_ = register(new Item(id("netherite_hoe"), 1, false, "hoe")); // NETHERITE_HOE
    public static final Item f_42401_ = register(new Item(id("f_42401_"), 64, false, null));
    public static final Item f_42404_ = register(new Item(id("wheat_seeds"), 64, false, null)); // WHEAT_SEEDS
    public static final Item f_42405_ = register(new Item(id("f_42405_"), 64, false, null));
    public static final Item f_42406_ = register(new Item(id("f_42406_"), 64, false, null));
    public static final Item f_42411_ = register(new BowItem(id("bow"))); // BOW
    public static final Item f_42412_ = register(new Item(id("f_42412_"), 64, false, null));
    public static final Item f_42413_ = register(new Item(id("f_42413_"), 64, false, null));
    public static final Item f_42416_ = register(new Item(id("f_42416_"), 64, false, null));
    public static final Item f_42417_ = register(new Item(id("f_42417_"), 64, false, null));
    public static final Item f_42418_ = register(new Item(id("f_42418_"), 64, false, null));
    public static final Item f_42420_ = register(new Item(id("wooden_sword"), 1, false, null)); // WOODEN_SWORD
    public static final Item f_42423_ = register(new Item(id("wooden_axe"), 1, false, "axe")); // WOODEN_AXE
    public static final Item f_42425_ = register(new Item(id("stone_sword"), 1, false, null)); // STONE_SWORD
    public static final Item f_42428_ = register(new Item(id("stone_axe"), 1, false, "axe")); // STONE_AXE
    public static final Item f_42430_ = register(new Item(id("golden_sword"), 1, false, null)); // GOLDEN_SWORD
    public static final Item f_42431_ = register(new Item(id("golden_shovel"), 1, false, "shovel")); // GOLDEN_SHOVEL
    public static final Item f_42432_ = register(new Item(id("golden_pickaxe"), 1, false, "pickaxe")); // GOLDEN_PICKAXE
    public static final Item f_42433_ = register(new Item(id("golden_axe"), 1, false, "axe")); // GOLDEN_AXE
    public static final Item f_42434_ = register(new Item(id("golden_hoe"), 1, false, "hoe")); // GOLDEN_HOE
    public static final Item f_42436_ = register(new Item(id("f_42436_"), 64, false, null));
    public static final Item f_42437_ = register(new Item(id("f_42437_"), 64, false, null));
    public static final Item f_42446_ = register(new Item(id("f_42446_"), 64, false, null));
    public static final Item f_42450_ = register(new Item(id("f_42450_"), 64, false, null));
    public static final Item f_42454_ = register(new Item(id("f_42454_"), 64, false, null));
    public static final Item f_42455_ = register(new Item(id("f_42455_"), 64, false, null));
    public static final Item f_42456_ = register(new Item(id("f_42456_"), 64, false, null));
    public static final Item f_42459_ = register(new Item(id("f_42459_"), 64, false, null));
    public static final Item f_42460_ = register(new Item(id("f_42460_"), 64, false, null));
    public static final Item f_42468_ = register(new Item(id("iron_helmet"), 1, false, null)); // IRON_HELMET
    public static final Item f_42469_ = register(new Item(id("iron_chestplate"), 1, false, null)); // IRON_CHESTPLATE
    public static final Item f_42470_ = register(new Item(id("iron_leggings"), 1, false, null)); // IRON_LEGGINGS
    public static final Item f_42471_ = register(new Item(id("iron_boots"), 1, false, null)); // IRON_BOOTS
    public static final Item f_42472_ = register(new Item(id("diamond_helmet"), 1, false, null)); // DIAMOND_HELMET
    public static final Item f_42473_ = register(new Item(id("diamond_chestplate"), 1, false, null)); // DIAMOND_CHESTPLATE
    public static final Item f_42474_ = register(new Item(id("diamond_leggings"), 1, false, null)); // DIAMOND_LEGGINGS
    public static final Item f_42475_ = register(new Item(id("diamond_boots"), 1, false, null)); // DIAMOND_BOOTS
    public static final Item f_42476_ = register(new Item(id("golden_helmet"), 1, false, null)); // GOLDEN_HELMET
    public static final Item f_42477_ = register(new Item(id("golden_chestplate"), 1, false, null)); // GOLDEN_CHESTPLATE
    public static final Item f_42478_ = register(new Item(id("golden_leggings"), 1, false, null)); // GOLDEN_LEGGINGS
    public static final Item f_42479_ = register(new Item(id("golden_boots"), 1, false, null)); // GOLDEN_BOOTS
    public static final Item f_42480_ = register(new Item(id("netherite_helmet"), 1, false, null)); // NETHERITE_HELMET
    public static final Item f_42481_ = register(new Item(id("netherite_chestplate"), 1, false, null)); // NETHERITE_CHESTPLATE
    public static final Item f_42482_ = register(new Item(id("netherite_leggings"), 1, false, null)); // NETHERITE_LEGGINGS
    public static final Item f_42483_ = register(new Item(id("netherite_boots"), 1, false, null)); // NETHERITE_BOOTS
    public static final Item f_42486_ = register(new Item(id("f_42486_"), 64, false, null));
    public static final Item f_42499_ = register(new Item(id("f_42499_"), 64, false, null));
    public static final Item f_42500_ = register(new Item(id("f_42500_"), 64, false, null));
    public static final Item f_42516_ = register(new Item(id("f_42516_"), 64, false, null));
    public static final Item f_42517_ = register(new Item(id("book"), 64, false, null)); // BOOK
    public static final Item f_42523_ = register(new FishingRodItem(id("fishing_rod"))); // FISHING_ROD
    public static final Item f_42526_ = register(new Item(id("f_42526_"), 64, false, null));
    public static final Item f_42527_ = register(new Item(id("f_42527_"), 64, false, null));
    public static final Item f_42528_ = register(new Item(id("f_42528_"), 64, false, null));
    public static final Item f_42530_ = register(new Item(id("f_42530_"), 64, false, null));
    public static final Item f_42531_ = register(new Item(id("f_42531_"), 64, false, null));
    public static final Item f_42532_ = register(new Item(id("f_42532_"), 64, false, null));
    public static final Item f_42533_ = register(new Item(id("f_42533_"), 64, false, null));
    public static final Item f_42542_ = register(new Item(id("f_42542_"), 64, false, null));
    public static final Item f_42574_ = register(new Item(id("f_42574_"), 64, false, null));
    public static final Item f_42577_ = register(new Item(id("f_42577_"), 64, false, null));
    public static final Item f_42578_ = register(new Item(id("f_42578_"), 64, false, null));
    public static final Item f_42580_ = register(new Item(id("f_42580_"), 64, false, null));
    public static final Item f_42582_ = register(new Item(id("f_42582_"), 64, false, null));
    public static final Item f_42583_ = register(new Item(id("f_42583_"), 64, false, null));
    public static final Item f_42584_ = register(new Item(id("f_42584_"), 64, false, null));
    public static final Item f_42586_ = register(new Item(id("f_42586_"), 64, false, null));
    public static final Item f_42588_ = register(new Item(id("f_42588_"), 64, false, null));
    public static final Item f_42589_ = register(new Item(id("potion"), 1, false, null)); // POTION
    public static final Item f_42590_ = register(new Item(id("f_42590_"), 64, false, null));
    public static final Item f_42591_ = register(new Item(id("f_42591_"), 64, false, null));
    public static final Item f_42592_ = register(new Item(id("f_42592_"), 64, false, null));
    public static final Item f_42593_ = register(new Item(id("f_42593_"), 64, false, null));
    public static final Item f_42594_ = register(new Item(id("f_42594_"), 64, false, null));
    public static final Item f_42612_ = register(new Item(id("f_42612_"), 64, false, null));
    public static final Item f_42613_ = register(new Item(id("f_42613_"), 64, false, null));
    public static final Item f_42614_ = register(new Item(id("f_42614_"), 64, false, null));
    public static final Item f_42616_ = register(new Item(id("f_42616_"), 64, false, null));
    public static final Item f_42619_ = register(new Item(id("carrot"), 64, true, null)); // CARROT
    public static final Item f_42620_ = register(new Item(id("potato"), 64, true, null)); // POTATO
    public static final Item f_42656_ = register(new Item(id("f_42656_"), 64, false, null));
    public static final Item f_42659_ = register(new Item(id("f_42659_"), 64, false, null));
    public static final Item f_42677_ = register(new Item(id("f_42677_"), 64, false, null));
    public static final Item f_42678_ = register(new Item(id("f_42678_"), 64, false, null));
    public static final Item f_42679_ = register(new Item(id("f_42679_"), 64, false, null));
    public static final Item f_42690_ = register(new Item(id("enchanted_book"), 1, false, null)); // ENCHANTED_BOOK
    public static final Item f_42691_ = register(new Item(id("f_42691_"), 64, false, null));
    public static final Item f_42695_ = register(new Item(id("f_42695_"), 64, false, null));
    public static final Item f_42696_ = register(new Item(id("f_42696_"), 64, false, null));
    public static final Item f_42698_ = register(new Item(id("f_42698_"), 64, false, null));
    public static final Item f_42713_ = register(new Item(id("trident"), 1, false, null)); // TRIDENT
    public static final Item f_42715_ = register(new Item(id("f_42715_"), 64, false, null));
    public static final Item f_42716_ = register(new Item(id("f_42716_"), 64, false, null));
    public static final Item f_42717_ = register(new Item(id("crossbow"), 1, false, null)); // CROSSBOW
    public static final Item f_42733_ = register(new Item(id("beetroot_seeds"), 64, false, null)); // BEETROOT_SEEDS
    public static final Item f_42735_ = register(new Item(id("f_42735_"), 64, false, null));
    public static final Item f_42736_ = register(new Item(id("f_42736_"), 64, false, null));
    public static final Item f_42737_ = register(new Item(id("f_42737_"), 64, false, null));
    public static final Item f_42740_ = register(new Item(id("shield"), 1, false, null)); // SHIELD
    public static final Item f_42747_ = register(new Item(id("f_42747_"), 64, false, null));
    public static final Item f_42748_ = register(new Item(id("f_42748_"), 64, false, null));
    public static final Item f_42749_ = register(new Item(id("f_42749_"), 64, false, null));
    public static final Item f_42754_ = register(new Item(id("f_42754_"), 64, false, null));
    public static final Item f_42755_ = register(new Item(id("f_42755_"), 64, false, null));
    public static final Item f_42778_ = register(new Item(id("f_42778_"), 64, false, null));
    public static final Item f_42780_ = register(new Item(id("f_42780_"), 64, false, null));
    public static final Item f_42799_ = register(new Item(id("f_42799_"), 64, false, null));
    public static final Item f_42800_ = register(new Item(id("f_42800_"), 64, false, null));
    public static final Item f_42801_ = register(new Item(id("f_42801_"), 64, false, null));
    public static final Item f_151056_ = register(new Item(id("f_151056_"), 64, false, null));
    public static final Item f_151057_ = register(new Item(id("f_151057_"), 64, false, null));
    public static final Item f_186364_ = register(new Item(id("f_186364_"), 64, false, null));

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }

    private static Item register(Item item) {
        BY_ID.put(item.getRegistryName(), item);
        return item;
    }

    /** The item with this registry id, or null (the item registry's lookup). */
    public static Item byId(ResourceLocation id) {
        return BY_ID.get(id);
    }
}
