// Stand-in for Minecraft 1.18.2 (host program): a block state (one per block: no state properties)
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }

    public boolean m_60795_() { return block.properties.air; }
}
