// Stand-in for Minecraft 1.18.2 (host program): a block entity
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockState state;
    private boolean removed;

    /**
     * The position is dropped here; Minecraft's block entity keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.state = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public BlockState m_58900_() { return state; }
    public void m_7651_() { removed = true; }
    public boolean m_58901_() { return removed; }
}
