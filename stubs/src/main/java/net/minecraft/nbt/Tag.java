// Stand-in for Minecraft 1.18.2 (host program): an NBT value; ids 1 byte, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array (UUID).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();

    /** Host-internal: the primitive values CompoundTag keeps (immutable, so copy is itself). */
    record Value(byte m_7060_, Object value) implements Tag {
        @Override public Tag m_6426_() { return this; }

        @Override public String toString() { return value instanceof String s ? '"' + s + '"' : String.valueOf(value); }
    }
}
