// Stand-in for Minecraft 1.18.2 (host program): something with numbered item slots (the player's inventory)
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
}
