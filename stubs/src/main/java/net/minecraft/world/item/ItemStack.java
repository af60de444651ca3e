/*
 * Keeps an item, a count and an optional tag, and reads and writes them in the same NBT layout as
 * vanilla's stack.
 */
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in of ItemStack (Minecraft 1.18.2): an item, a count and an optional NBT tag. The custom name lives in the tag under display.Name (as plain text here) and enchantments under "Enchantments" ({id, lvl}), as in vanilla.
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag saved) { // of: reads a stack written by save; unknown ids give EMPTY
        ResourceLocation id = new ResourceLocation(saved.m_128461_("id"));
        Item item = Items.byId(id);
        if (item == null && net.minecraft.world.level.block.Blocks.byId(id) != null) {
            item = net.minecraft.world.level.block.Blocks.byId(id).m_5456_();
        }
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
        if (saved.m_128425_("tag", 10)) {
            stack.tag = saved.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) { // matches: same item, count and tag
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return !a.m_41619_() && !b.m_41619_() && a.item == b.item && a.count == b.count && Objects.equals(a.tag, b.tag);
    }

    public boolean m_41619_() { // isEmpty
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() { // getItem
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) { // is
        return m_41720_() == other;
    }

    public int m_41613_() { // getCount
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) { // setCount
        this.count = count;
    }

    public void m_41774_(int amount) { // shrink
        m_41764_(count - amount);
    }

    /**
     * Only the max stack size is checked here; vanilla also treats a damaged stack of a damageable
     * item as not stackable.
     */
    public boolean m_41753_() { // isStackable (used by AbstractContainerMenu.moveItemStackTo)
        return m_41741_() > 1;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public ItemStack m_41620_(int amount) { // split: takes up to amount into a new stack
        int taken = Math.min(amount, count);
        ItemStack out = m_41777_();
        out.m_41764_(taken);
        m_41774_(taken);
        return out;
    }

    public int m_41741_() { // getMaxStackSize
        return m_41720_().m_41459_();
    }

    public boolean m_41735_(BlockState state) { // isCorrectToolForDrops
        return m_41720_().m_8096_(state);
    }

    public boolean m_41782_() { // hasTag
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    public CompoundTag m_41783_() { // getTag (may be null)
        return tag;
    }

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public ItemStack m_41777_() { // copy
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = tag.m_6426_();
        }
        return copy;
    }

    public CompoundTag m_41739_(CompoundTag out) { // save: id, Count and tag
        out.m_128359_("id", m_41720_().getRegistryName().toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) {
            out.m_128365_("tag", tag.m_6426_());
        }
        return out;
    }

    public ItemStack m_41714_(Component name) { // setHoverName
        CompoundTag display = m_41784_().m_128469_("display");
        m_41784_().m_128365_("display", display);
        if (name != null) {
            display.m_128359_("Name", name.getString());
        } else {
            display.m_128473_("Name");
        }
        return this;
    }

    public void m_41787_() { // resetHoverName
        if (tag != null && tag.m_128425_("display", 10)) {
            CompoundTag display = tag.m_128469_("display");
            display.m_128473_("Name");
            if (display.m_128456_()) {
                tag.m_128473_("display");
            }
            if (tag.m_128456_()) {
                tag = null;
            }
        }
    }

    /**
     * The level goes into the entry whole, while vanilla's enchant first casts it to a byte, so a
     * level of 300 is stored there as 44 but stays 300 here.
     */
    public void m_41663_(Enchantment enchantment, int level) { // enchant
        ListTag list = m_41784_().m_128437_("Enchantments", 10);
        m_41784_().m_128365_("Enchantments", list);
        list.add(EnchantmentHelper.m_182443_(enchantment.getRegistryName(), level));
    }

    public ListTag m_41785_() { // getEnchantmentTags
        return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag();
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
