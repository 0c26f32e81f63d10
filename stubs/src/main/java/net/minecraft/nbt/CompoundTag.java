// Stand-in for Minecraft 1.18.2 (host program): a string-keyed NBT compound with typed getters that answer defaults.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte m_7060_() { return 10; }

    @Override public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
        return c;
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    private void put(String key, int id, Object v) { tags.put(key, new Tag.Value((byte) id, v)); }

    public void m_128379_(String key, boolean v) { put(key, 1, (byte) (v ? 1 : 0)); }

    public void m_128405_(String key, int v) { put(key, 3, v); }

    public void m_128350_(String key, float v) { put(key, 5, v); }

    public void m_128347_(String key, double v) { put(key, 6, v); }

    public void m_128359_(String key, String v) { put(key, 8, v); }

    public void m_128362_(String key, UUID v) { put(key, 11, v); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 matches any number (ids 1 to 6). */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) return false;
        int id = t.m_7060_();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public boolean m_128403_(String key) { return tags.get(key) instanceof Tag.Value v && v.value() instanceof UUID; }

    private Number num(String key) { return tags.get(key) instanceof Tag.Value v && v.value() instanceof Number n ? n : 0; }

    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }

    public int m_128451_(String key) { return num(key).intValue(); }

    public float m_128457_(String key) { return num(key).floatValue(); }

    public double m_128459_(String key) { return num(key).doubleValue(); }

    public String m_128461_(String key) { return tags.get(key) instanceof Tag.Value v && v.value() instanceof String s ? s : ""; }

    /** Throws when absent, as the host does. */
    public UUID m_128342_(String key) {
        if (tags.get(key) instanceof Tag.Value v && v.value() instanceof UUID u) return u;
        throw new IllegalArgumentException("Expected UUID-Tag under " + key);
    }

    /** A new, unattached compound when absent or of another type. */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The stored list itself when it holds elements of the type (or none); else a new, unattached list. */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    /**
     * This prints the map form, such as {a=1}; the host prints SNBT, such as {a:1b}, with type
     * suffixes.
     */
    @Override public String toString() { return tags.toString(); }
}
