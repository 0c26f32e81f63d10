// Stand-in for Minecraft 1.18.2 (host program): one attribute of one entity, its base and modifiers
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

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

    /** Host-internal save: the attribute's name, the base and the modifiers. */
    public CompoundTag m_22136_() {
        CompoundTag t = new CompoundTag();
        // The game saves the registry key, not the description id.
        t.m_128359_("Name", attribute.m_22087_());
        t.m_128347_("Base", baseValue);
        ListTag list = new ListTag();
        // The game saves only permanent modifiers; this saves all.
        for (AttributeModifier m : modifiers.values()) {
            CompoundTag mt = new CompoundTag();
            mt.m_128362_("UUID", m.m_22209_());
            mt.m_128359_("Name", m.m_22214_());
            mt.m_128347_("Amount", m.m_22218_());
            mt.m_128405_("Operation", m.m_22217_().ordinal());
            list.add(mt);
        }
        t.m_128365_("Modifiers", list);
        return t;
    }

    /** Host-internal load: the saved base, and the saved modifiers in place of the present ones. */
    public void m_22113_(CompoundTag t) {
        baseValue = t.m_128459_("Base");
        modifiers.clear();
        ListTag list = t.m_128437_("Modifiers", 10);
        for (int k = 0; k < list.size(); k++) {
            CompoundTag mt = list.m_128728_(k);
            // Repeated UUIDs or unknown operations throw here; the game throws on neither.
            m_22125_(new AttributeModifier(mt.m_128342_("UUID"), mt.m_128461_("Name"), mt.m_128459_("Amount"),
                    AttributeModifier.Operation.values()[mt.m_128451_("Operation")]));
        }
    }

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
