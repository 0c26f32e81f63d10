// Stand-in for Minecraft 1.18.2 (host program): game rules (only the boolean rules the mod and host read)
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
    public static final Key<BooleanValue> f_46142_ = new Key<>("showDeathMessages", true);

    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key<BooleanValue> key) { return values.getOrDefault(key, key.def); }

    /** Host-internal: sets a boolean rule. */
    public void set(Key<BooleanValue> key, boolean value) { values.put(key, value); }

    public static final class Key<T> {
        private final String id;
        private final boolean def;

        Key(String id, boolean def) {
            this.id = id;
            this.def = def;
        }

        @Override
        public String toString() { return id; }
    }

    public static class BooleanValue {
    }
}
