package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

// Stand-in of Block (Minecraft 1.18.2): a registry id, a material, the tool kind that mines it ("pickaxe"... or null), its sounds, its item (the Items entry of its id) and its default state. Each state exists once and gets a number (Block.getId).
public class Block implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    private final ResourceLocation id;
    private final Material material;
    private final String mineableWith;
    private final SoundType soundType;
    private final Item item;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block(ResourceLocation id, Material material, String mineableWith) {
        this.id = id;
        this.material = material;
        this.mineableWith = mineableWith;
        String prefix = "block." + id.m_135815_() + ".";
        this.soundType = new SoundType(sound(prefix + "place"), sound(prefix + "fall"));
        this.item = Items.forId(id);
        this.defaultState = stateFor(Map.of());
    }

    private SoundEvent sound(String path) {
        return new SoundEvent(new ResourceLocation(id.m_135827_(), path));
    }

    /** Adds a property at the given default value (vanilla's createBlockStateDefinition + registerDefaultState). */
    protected <T extends Comparable<T>> void addProperty(Property<T> property, T defaultValue) {
        defaultState = defaultState.withProperty(property, defaultValue);
    }

    /** The one state of this block with these property values, made and numbered on first use (the state definition). */
    public BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        synchronized (STATE_IDS) {
            return states.computeIfAbsent(Map.copyOf(values), v -> {
                BlockState state = new BlockState(this, v, STATE_IDS.size());
                STATE_IDS.add(state);
                return state;
            });
        }
    }

    public static int m_49956_(BlockState state) { // getId
        return state == null ? 0 : state.getStateId();
    }

    public final BlockState m_49966_() { // defaultBlockState
        return defaultState;
    }

    public Material getMaterial() {
        return material;
    }

    public String getMineableWith() {
        return mineableWith;
    }

    public SoundType getSoundType() {
        return soundType;
    }

    /** The registry id (vanilla reads it from the block registry). */
    public ResourceLocation getRegistryName() {
        return id;
    }

    /** The English name: the id's words capitalised ("white_wool" gives "White Wool"). */
    public MutableComponent m_49954_() { // getName
        StringBuilder name = new StringBuilder();
        for (String word : id.m_135815_().split("_")) {
            if (!word.isEmpty()) {
                name.append(name.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
            }
        }
        return new TextComponent(name.toString());
    }

    @Override
    public Item m_5456_() { // asItem
        return item;
    }

    @Override
    public String toString() {
        return "Block{" + id + "}";
    }
}
