package net.minecraft.nbt;

// Stand-in of Tag (Minecraft 1.18.2): one NBT value with its type id (1 byte ... 8 string, 9 list, 10 compound, 11 int array).
public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_SHORT = 2;
    byte TAG_INT = 3;
    byte TAG_LONG = 4;
    byte TAG_FLOAT = 5;
    byte TAG_DOUBLE = 6;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_INT_ARRAY = 11;
    /** Type id that matches any numeric tag in {@code contains(key, type)}. */
    int TAG_ANY_NUMERIC = 99;

    byte m_7060_(); // getId

    Tag m_6426_(); // copy
}
