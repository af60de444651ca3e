package net.minecraft.nbt;

import java.util.Arrays;

// Stand-in of IntArrayTag (Minecraft 1.18.2): an int array (UUIDs are stored as four ints).
public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return TAG_INT_ARRAY;
    }

    @Override
    public Tag m_6426_() {
        return new IntArrayTag(data.clone());
    }

    public int[] m_128648_() { // getAsIntArray
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayTag other && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "[I;" + String.join(",", Arrays.stream(data).mapToObj(String::valueOf).toArray(String[]::new)) + "]";
    }
}
