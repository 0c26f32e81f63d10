// Stand-in for Forge 40 (host program): a fixed list of item slots with change and load callbacks, saved as NBT
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * Forge's class also has a no-argument constructor with one slot, plus insertItem and extractItem;
 * only the size constructor exists in this stub.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) { setSize(size); }

    public void setSize(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int slot) { return stacks.get(check(slot)); }

    public void setStackInSlot(int slot, ItemStack stack) {
        // A null stack is stored as empty here, whereas Forge's NonNullList refuses null.
        stacks.set(check(slot), stack == null ? ItemStack.f_41583_ : stack);
        onContentsChanged(slot);
    }

    public int getSlotLimit(int slot) { return 64; }

    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).m_41619_()) continue;
            CompoundTag t = new CompoundTag();
            t.m_128405_("Slot", i);
            items.add(stacks.get(i).m_41739_(t));
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    // sets the slots from the tag, then onLoad (no onContentsChanged)
    public void deserializeNBT(CompoundTag nbt) {
        setSize(nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.size());
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag t = items.m_128728_(i);
            int slot = t.m_128451_("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.m_41712_(t));
        }
        onLoad();
    }

    private int check(int slot) {
        if (slot < 0 || slot >= stacks.size()) throw new IndexOutOfBoundsException("no slot " + slot + " among " + stacks.size());
        return slot;
    }

    protected void onLoad() { }

    protected void onContentsChanged(int slot) { }
}
