package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

// Stand-in of AttributeModifier (Minecraft 1.18.2): an id, amount and operation.
public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    /**
     * The name is ignored here; vanilla stores it and returns it from getName.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID m_22209_() { // getId
        return this.id;
    }

    public Operation m_22217_() { // getOperation
        return this.operation;
    }

    public double m_22218_() { // getAmount
        return this.amount;
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL;
    }
}
