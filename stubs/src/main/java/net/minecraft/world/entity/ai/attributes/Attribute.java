package net.minecraft.world.entity.ai.attributes;

// Stand-in of Attribute (Minecraft 1.18.2): a named attribute with a default value.
public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double m_22082_() { // getDefaultValue
        return this.defaultValue;
    }

    public double m_6740_(double value) { // sanitizeValue
        return value;
    }

    @Override
    public String toString() {
        return this.descriptionId;
    }
}
