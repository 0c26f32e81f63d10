// Stand-in for Minecraft 1.18.2 (host program): an entity's attribute instances, made from its type's supplier
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.bases().forEach((a, base) -> instances.put(a, new AttributeInstance(a, base)));
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }

    public double m_22181_(Attribute attribute) { return get(attribute).m_22135_(); }


    /** Host-internal: a client copy's attributes take the server's bases and modifiers. */
    public void follow(AttributeMap o) {
        o.instances.forEach((a, i) -> instances.computeIfAbsent(a, k -> new AttributeInstance(k, 0)).follow(i));
    }

    /** Host-internal save (with the entity): every attribute's base and modifiers. */
    public ListTag m_22180_() {
        ListTag list = new ListTag();
        instances.values().forEach(i -> list.add(i.m_22136_()));
        return list;
    }

    /** Host-internal load (with the entity): each saved attribute this map has takes the saved base and modifiers. */
    public void m_22168_(ListTag list) {
        for (int k = 0; k < list.size(); k++) {
            CompoundTag t = list.m_128728_(k);
            instances.forEach((a, i) -> { if (a.m_22087_().equals(t.m_128461_("Name"))) i.m_22113_(t); });
        }
    }

    private AttributeInstance get(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance;
    }
}
