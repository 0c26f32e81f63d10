// Stand-in for Minecraft 1.18.2 (host program): block-breaking particles of a block state (Forge adds the position).
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    /**
     * Position dropped here; Forge's stores it.
     */
    public BlockParticleOption setPos(BlockPos pos) {
        return this;
    }

    @Override public ParticleType<BlockParticleOption> m_6012_() { return type; }

    @Override public String toString() { return type + " " + state; }
}
