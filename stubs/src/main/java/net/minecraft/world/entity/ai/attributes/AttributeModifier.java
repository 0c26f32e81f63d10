// Stand-in for Minecraft 1.18.2 (host program): a change to an attribute, identified by its UUID
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/**
 * No equals or hashCode here; the game's modifiers compare equal by UUID alone.
 */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID m_22209_() { return id; }

    /** Host-internal getName, saved with the modifier. */
    public String m_22214_() { return name; }

    public Operation m_22217_() { return operation; }

    public double m_22218_() { return amount; }

    @Override
    public String toString() { return "AttributeModifier{" + amount + ", " + operation + ", " + name + ", " + id + "}"; }

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
