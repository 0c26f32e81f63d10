// Stand-in for Minecraft 1.18.2 (host program): the item of a block
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * The block argument is ignored; Minecraft's BlockItem keeps it.
     */
    public BlockItem(Block block, Properties p) {
        super(p);
    }
}
