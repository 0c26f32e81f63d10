// Stand-in for Minecraft 1.18.2 (host program): a hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Direction, pos and inside are dropped here; Minecraft's BlockHitResult keeps them.
 */
public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
    }

    @Override public Type m_6662_() { return Type.BLOCK; }
}
