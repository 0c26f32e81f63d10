// Stand-in for Minecraft 1.18.2 (host program): an NBT list whose elements share one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte m_7060_() { return 9; }

    /** Element type id, 0 while empty. */
    public byte m_7264_() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }

    @Override public ListTag m_6426_() {
        ListTag l = new ListTag();
        list.forEach(t -> l.list.add(t.m_6426_()));
        return l;
    }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    private void check(Tag t) {
        if (!list.isEmpty() && m_7264_() != t.m_7060_()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + m_7264_());
        }
    }

    @Override public Tag get(int i) { return list.get(i); }

    @Override public int size() { return list.size(); }

    @Override public void add(int i, Tag t) {
        check(t);
        list.add(i, t);
    }

    @Override public Tag set(int i, Tag t) {
        // With one element, any type is accepted here; the host still refuses a type other than
        // the list's element type.
        if (list.size() > 1) check(t);
        return list.set(i, t);
    }

    @Override public Tag remove(int i) { return list.remove(i); }
}
