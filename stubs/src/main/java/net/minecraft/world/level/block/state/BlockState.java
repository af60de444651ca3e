package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

// Stand-in of BlockState (Minecraft 1.18.2): a block with values for its properties. States are unique per block and values, so they compare with ==.
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final int stateId;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values, int stateId) {
        this.block = block;
        this.values = values;
        this.stateId = stateId;
    }

    public int getStateId() {
        return stateId;
    }

    public Block m_60734_() { // getBlock
        return block;
    }

    public boolean m_60713_(Block other) { // is
        return block == other;
    }

    public Material m_60767_() { // getMaterial
        return block.getMaterial();
    }

    /**
     * Only plain air counts as air here, while vanilla reads an air flag, so cave air and void air
     * count too.
     */
    public boolean m_60795_() { // isAir
        return block == net.minecraft.world.level.block.Blocks.f_50016_;
    }

    public SoundType m_60827_() { // getSoundType
        return block.getSoundType();
    }

    /** A liquid block's fluid: the source at level 0, flowing otherwise; other blocks hold none. */
    public FluidState m_60819_() { // getFluidState
        // Blocks that are not liquids always give the empty fluid here, while vanilla asks the
        // block, so a waterlogged block holds water there.
        if (block instanceof LiquidBlock liquid) {
            int level = m_61143_(LiquidBlock.f_54688_);
            return level == 0 ? liquid.getFluid().m_76145_() : liquid.getFluid().m_75953_(level, false);
        }
        return Fluids.f_76191_.m_76145_();
    }

    public java.util.Collection<Property<?>> m_61147_() { // getProperties
        return values.keySet();
    }

    public boolean m_61138_(Property<?> property) { // hasProperty
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { // setValue
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        return withProperty(property, value);
    }

    /** This state with the property added or changed (used while a block declares its properties). */
    public <T extends Comparable<T>> BlockState withProperty(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return block.stateFor(changed);
    }

    @Override
    public String toString() {
        // Vanilla prints name=value pairs in brackets, not this map form.
        return block.getRegistryName() + (values.isEmpty() ? "" : values.toString());
    }
}
