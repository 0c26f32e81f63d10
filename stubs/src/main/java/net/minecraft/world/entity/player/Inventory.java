// Stand-in for Minecraft 1.18.2 (host program): a player's 36 slots, 4 armour slots and off hand (slot 40)
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int OFFHAND = 40;
    public final Player f_35978_;
    public int f_35977_;
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
    /** getSelected: the main-hand stack */
    public ItemStack m_36056_() { return slots[f_35977_]; }

    /** tick: every held stack's item gets m_6883_ (slot index within its part, selected for the main-hand slot). */
    public void m_36068_() {
        for (int i = 0; i < slots.length; i++) {
            ItemStack s = slots[i];
            if (s.m_41619_()) continue;
            int slot = i < 36 ? i : i < OFFHAND ? i - 36 : 0;
            // Minecraft compares the selection with each part's own index, so off hand or armour
            // can count as selected.
            s.m_41720_().m_6883_(s, f_35978_.f_19853_, f_35978_, slot, i == f_35977_);
        }
    }
}
