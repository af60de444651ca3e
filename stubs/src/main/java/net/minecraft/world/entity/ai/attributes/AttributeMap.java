package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

// Stand-in of AttributeMap (Minecraft 1.18.2): an entity's attribute instances, made on demand from its supplier.
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) { // getInstance
        return this.attributes.computeIfAbsent(attribute, this.supplier::m_22250_);
    }

    public double m_22181_(Attribute attribute) { // getValue
        AttributeInstance instance = this.attributes.get(attribute);
        // Falls back to the raw base value; vanilla's supplier returns it clamped.
        return instance != null ? instance.m_22135_() : this.supplier.m_22253_(attribute);
    }
}
