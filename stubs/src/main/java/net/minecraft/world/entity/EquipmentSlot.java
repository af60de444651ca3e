package net.minecraft.world.entity;

// Stand-in of EquipmentSlot (Minecraft 1.18.2): hand and armor slots with their type and index.
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0),
    OFFHAND(Type.HAND, 1),
    FEET(Type.ARMOR, 0),
    LEGS(Type.ARMOR, 1),
    CHEST(Type.ARMOR, 2),
    HEAD(Type.ARMOR, 3);

    private final Type type;
    private final int index;

    EquipmentSlot(Type type, int index) {
        this.type = type;
        this.index = index;
    }

    public Type m_20743_() { // getType
        return this.type;
    }

    public int m_20749_() { // getIndex
        return this.index;
    }

    public enum Type {
        HAND,
        ARMOR;
    }
}
