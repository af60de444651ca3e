package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

// Stand-in of Enchantment (Minecraft 1.18.2): an id, a max level, the kind of item it goes on ("armor", "weapon", "digger", "bow", "fishing_rod", "trident", "crossbow", "breakable") and whether it is a treasure or a curse.
public class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;
    private final String category;
    private final boolean treasure;
    private final boolean curse;

    public Enchantment(ResourceLocation id, int maxLevel, String category, boolean treasure, boolean curse) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.category = category;
        this.treasure = treasure;
        this.curse = curse;
    }

    /** The registry id (vanilla reads it from the enchantment registry). */
    public ResourceLocation getRegistryName() {
        return id;
    }

    public int m_6586_() { // getMaxLevel
        return maxLevel;
    }

    public String getCategory() {
        return category;
    }

    public boolean m_6591_() { // isTreasureOnly
        return treasure;
    }

    public boolean m_6589_() { // isCurse
        return curse;
    }

    @Override
    public String toString() {
        return "Enchantment{" + id + "}";
    }
}
