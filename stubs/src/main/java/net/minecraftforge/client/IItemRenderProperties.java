// Stand-in for Forge 40 (host program): client render hooks an item hands over in initializeClient
package net.minecraftforge.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/**
 * This stub builds a new renderer on each call, while Forge returns the game's shared one.
 */
public interface IItemRenderProperties {
    /** The renderer of an item whose model is builtin/entity. */
    default BlockEntityWithoutLevelRenderer getItemStackRenderer() { return new BlockEntityWithoutLevelRenderer(); }
}
