// Stand-in for Forge 40 (host program): slots of items
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * This stub lacks Forge's insertItem and extractItem.
 */
public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    int getSlotLimit(int slot);
    boolean isItemValid(int slot, ItemStack stack);
}
