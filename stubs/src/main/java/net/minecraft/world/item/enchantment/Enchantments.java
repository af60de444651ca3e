/*
 * Creates each enchantment once when the class loads, in this order, and registers it by id.
 */
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Stand-in of Enchantments (Minecraft 1.18.2): the enchantments the mod names, one object each, named by SRG name. Their ids, max levels and kinds follow the mod's own comments (Power, Punch, Lure...) and vanilla.
public class Enchantments {
    private static final Map<ResourceLocation, Enchantment> BY_ID = new LinkedHashMap<>();

    public static final Enchantment f_44952_ = register("infinity", 1, "bow", false, false); // INFINITY
    public static final Enchantment f_44953_ = register("luck_of_the_sea", 3, "fishing_rod", false, false); // LUCK_OF_THE_SEA
    public static final Enchantment f_44954_ = register("lure", 3, "fishing_rod", false, false); // LURE
    public static final Enchantment f_44955_ = register("loyalty", 3, "trident", false, false); // LOYALTY
    public static final Enchantment f_44956_ = register("impaling", 5, "trident", false, false); // IMPALING
    public static final Enchantment f_44957_ = register("riptide", 3, "trident", false, false); // RIPTIDE
    public static final Enchantment f_44958_ = register("channeling", 1, "trident", false, false); // CHANNELING
    public static final Enchantment f_44959_ = register("multishot", 1, "crossbow", false, false); // MULTISHOT
    public static final Enchantment f_44960_ = register("quick_charge", 3, "crossbow", false, false); // QUICK_CHARGE
    public static final Enchantment f_44961_ = register("piercing", 4, "crossbow", false, false); // PIERCING
    public static final Enchantment f_44962_ = register("mending", 1, "breakable", true, false); // MENDING
    public static final Enchantment f_44963_ = register("vanishing_curse", 1, "breakable", true, true); // VANISHING_CURSE
    /**
     * All armour enchantments share "armor" here, while vanilla confines respiration and aqua
     * affinity to helmets, thorns to chestplates, and feather falling, depth strider, frost walker
     * and soul speed to boots.
     */
    public static final Enchantment f_44965_ = register("protection", 4, "armor", false, false); // PROTECTION
    public static final Enchantment f_44966_ = register("fire_protection", 4, "armor", false, false); // FIRE_PROTECTION
    public static final Enchantment f_44967_ = register("feather_falling", 4, "armor", false, false); // FEATHER_FALLING
    public static final Enchantment f_44968_ = register("blast_protection", 4, "armor", false, false); // BLAST_PROTECTION
    public static final Enchantment f_44969_ = register("projectile_protection", 4, "armor", false, false); // PROJECTILE_PROTECTION
    public static final Enchantment f_44970_ = register("respiration", 3, "armor", false, false); // RESPIRATION
    public static final Enchantment f_44971_ = register("aqua_affinity", 1, "armor", false, false); // AQUA_AFFINITY
    public static final Enchantment f_44972_ = register("thorns", 3, "armor", false, false); // THORNS
    public static final Enchantment f_44973_ = register("depth_strider", 3, "armor", false, false); // DEPTH_STRIDER
    public static final Enchantment f_44974_ = register("frost_walker", 2, "armor", true, false); // FROST_WALKER
    public static final Enchantment f_44975_ = register("binding_curse", 1, "armor", true, true); // BINDING_CURSE
    public static final Enchantment f_44976_ = register("soul_speed", 3, "armor", true, false); // SOUL_SPEED
    public static final Enchantment f_44977_ = register("sharpness", 5, "weapon", false, false); // SHARPNESS
    public static final Enchantment f_44978_ = register("smite", 5, "weapon", false, false); // SMITE
    public static final Enchantment f_44979_ = register("bane_of_arthropods", 5, "weapon", false, false); // BANE_OF_ARTHROPODS
    public static final Enchantment f_44980_ = register("knockback", 2, "weapon", false, false); // KNOCKBACK
    public static final Enchantment f_44981_ = register("fire_aspect", 2, "weapon", false, false); // FIRE_ASPECT
    public static final Enchantment f_44983_ = register("sweeping", 3, "weapon", false, false); // SWEEPING
    public static final Enchantment f_44984_ = register("efficiency", 5, "digger", false, false); // EFFICIENCY
    public static final Enchantment f_44985_ = register("silk_touch", 1, "digger", false, false); // SILK_TOUCH
    public static final Enchantment f_44986_ = register("unbreaking", 3, "breakable", false, false); // UNBREAKING
    public static final Enchantment f_44987_ = register("fortune", 3, "digger", false, false); // FORTUNE
    public static final Enchantment f_44988_ = register("power", 5, "bow", false, false); // POWER
    public static final Enchantment f_44989_ = register("punch", 2, "bow", false, false); // PUNCH
    public static final Enchantment f_44990_ = register("flame", 1, "bow", false, false); // FLAME

    private static Enchantment register(String path, int maxLevel, String category, boolean treasure, boolean curse) {
        Enchantment enchantment = new Enchantment(new ResourceLocation("minecraft", path), maxLevel, category, treasure, curse);
        BY_ID.put(enchantment.getRegistryName(), enchantment);
        return enchantment;
    }

    /** The enchantment with this id, or null (the enchantment registry's lookup). */
    public static Enchantment byId(ResourceLocation id) {
        return BY_ID.get(id);
    }

    /** Every enchantment, in registration order (the enchantment registry's values). */
    public static List<Enchantment> all() {
        // Vanilla's registry begins with protection, not infinity, so this order differs from
        // vanilla's.
        return List.copyOf(BY_ID.values());
    }
}
