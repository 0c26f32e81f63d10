// Stand-in for Minecraft 1.18.2 (host program): one attribute of one entity, its base and modifiers
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double value) { baseValue = value; }

    /** Host-internal: takes another instance's base and modifiers (a client copy following the server). */
    public void follow(AttributeInstance o) {
        baseValue = o.baseValue;
        modifiers.clear();
        modifiers.putAll(o.modifiers);
    }

    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }

    /** Adds a modifier; one modifier per UUID, a second one is refused. */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** ADDITION first, then MULTIPLY_BASE adds (base + additions) x amount, then MULTIPLY_TOTAL multiplies by 1 + amount. */
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + m.m_22218_();
        }
        return attribute.m_6740_(value);
    }
}
