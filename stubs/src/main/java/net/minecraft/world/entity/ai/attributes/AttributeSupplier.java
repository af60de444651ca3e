/*
 * Holds base values only; vanilla holds prebuilt instances that it copies for each entity.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

// Stand-in of AttributeSupplier (Minecraft 1.18.2): the attributes an entity type has, with their base values.
public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    public AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public static Builder m_22244_() { // builder
        return new Builder();
    }

    public double m_22253_(Attribute attribute) { // getBaseValue
        Double value = this.baseValues.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    @Nullable
    public AttributeInstance m_22250_(Attribute attribute) { // createInstance
        Double value = this.baseValues.get(attribute);
        if (value == null) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.m_22100_(value);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { // add
            this.baseValues.put(attribute, attribute.m_22082_());
            return this;
        }

        public Builder m_22268_(Attribute attribute, double value) { // add
            this.baseValues.put(attribute, value);
            return this;
        }

        /**
         * The builder stays usable after build; in vanilla, an add after build throws.
         */
        public AttributeSupplier m_22265_() { // build
            return new AttributeSupplier(this.baseValues);
        }
    }
}
