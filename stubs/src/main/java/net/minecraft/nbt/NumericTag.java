package net.minecraft.nbt;

// Stand-in of NumericTag (Minecraft 1.18.2): a number tag; one class carries the byte/short/int/long/float/double ids.
public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte m_7060_() { // getId
        return id;
    }

    @Override
    public Tag m_6426_() { // copy (numbers are immutable)
        return this;
    }

    public long m_7046_() { // getAsLong
        return value.longValue();
    }

    /**
     * Truncates a float or double toward zero, so -1.5 gives -1; vanilla floors it here and in
     * getAsByte, giving -2.
     */
    public int m_7047_() { // getAsInt
        return value.intValue();
    }

    public byte m_7063_() { // getAsByte
        return value.byteValue();
    }

    public double m_7061_() { // getAsDouble
        return value.doubleValue();
    }

    public float m_7057_() { // getAsFloat
        return value.floatValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag other && id == other.id && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return switch (id) {
            case TAG_BYTE -> value + "b";
            case TAG_SHORT -> value + "s";
            case TAG_LONG -> value + "L";
            case TAG_FLOAT -> value + "f";
            case TAG_DOUBLE -> value + "d";
            default -> value.toString();
        };
    }
}
