package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

// Stand-in of Property (Minecraft 1.18.2): a named block-state property with its possible values.
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String m_61708_() { // getName
        return name;
    }

    public abstract Collection<T> m_6908_(); // getPossibleValues

    @Override
    public String toString() {
        return "Property{" + name + "}";
    }
}
