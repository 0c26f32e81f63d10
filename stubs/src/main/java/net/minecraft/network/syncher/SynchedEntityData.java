// Stand-in for Minecraft 1.18.2 (host program): an entity's synched values; a changed value calls the entity's m_7350_
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private final Map<Integer, EntityDataAccessor<?>> keys = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** defineId: ids continue from the nearest superclass that defined any. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Integer last = LAST_ID.get(c);
            if (last != null) { id = last + 1; break; }
        }
        // No 254 limit is enforced here; the host throws above it.
        LAST_ID.put(owner, id);
        return serializer.m_135021_(id);
    }

    /** define: once per accessor, before use. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_());
        values.put(key.m_135015_(), value);
        keys.put(key.m_135015_(), key);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        // The host reports an unknown id through a crash report instead.
        if (!values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + entity);
        return (T) values.get(key.m_135015_());
    }

    /** Host-internal: a client copy's data takes the server's values (stacks copied); each changed one calls m_7350_. */
    public void follow(SynchedEntityData o) {
        o.values.forEach((id, v) -> {
            Object mine = values.get(id);
            boolean same = v instanceof ItemStack s && mine instanceof ItemStack m
                    ? ItemStack.m_150942_(s, m) && s.m_41613_() == m.m_41613_() : Objects.equals(v, mine);
            if (same) return;
            values.put(id, v instanceof ItemStack s ? s.m_41777_() : v);
            entity.m_7350_(keys.get(id));
        });
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(m_135370_(key), value)) {
            values.put(key.m_135015_(), value);
            entity.m_7350_(key);
        }
    }
}
