// Stand-in for Minecraft 1.18.2 (host program): the attribute supplier of each entity type
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static AttributeSupplier fallback;

    /** Host-internal: filled by the launcher from EntityAttributeCreationEvent. */
    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

    /** The type's supplier; types nobody registered get every attribute at its default value. */
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier != null) return supplier;
        // The game has no such fallback for an unregistered type.
        if (fallback == null) {
            AttributeSupplier.Builder b = new AttributeSupplier.Builder();
            Attributes.ALL.forEach(b::m_22266_);
            fallback = b.m_22265_();
        }
        return fallback;
    }
}
