/*
 * Recomputes the value on each call, where vanilla caches it and tells the attribute map when it
 * changes.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

// Stand-in of AttributeInstance (Minecraft 1.18.2): a base value plus modifiers, computed as vanilla does
// (additions, then multiply-base, then multiply-total, then clamped by the attribute).
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiersById = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double value) { // setBaseValue
        this.baseValue = value;
    }

    @Nullable
    public AttributeModifier m_22111_(UUID id) { // getModifier
        return this.modifiersById.get(id);
    }

    public void m_22118_(AttributeModifier modifier) { // addTransientModifier
        if (this.modifiersById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * Acts as a transient modifier here; vanilla also records it so it is saved with the entity.
     */
    public void m_22125_(AttributeModifier modifier) { // addPermanentModifier
        this.m_22118_(modifier);
    }

    public void m_22130_(AttributeModifier modifier) { // removeModifier
        this.modifiersById.remove(modifier.m_22209_());
    }

    public void m_22120_(UUID id) { // removeModifier
        AttributeModifier modifier = this.m_22111_(id);
        if (modifier != null) {
            this.m_22130_(modifier);
        }
    }

    public double m_22135_() { // getValue
        double base = this.baseValue;
        for (AttributeModifier modifier : this.modifiersById.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                base += modifier.m_22218_();
            }
        }
        double value = base;
        for (AttributeModifier modifier : this.modifiersById.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += base * modifier.m_22218_();
            }
        }
        for (AttributeModifier modifier : this.modifiersById.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0D + modifier.m_22218_();
            }
        }
        return this.attribute.m_6740_(value);
    }
}
