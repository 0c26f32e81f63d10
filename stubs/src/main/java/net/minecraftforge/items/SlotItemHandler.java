// Stand-in for Forge 40 (host program): a menu slot over one slot of an item handler
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(getSlotIndex(), stack); }
    public ItemStack m_7993_() { return itemHandler.getStackInSlot(getSlotIndex()); }
    /**
     * Forge also calls setChanged after setting the stack; this stub does not.
     */
    public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack); }
    public int m_6641_() { return itemHandler.getSlotLimit(getSlotIndex()); }
}
