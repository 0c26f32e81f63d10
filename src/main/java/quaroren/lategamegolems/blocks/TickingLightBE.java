package quaroren.lategamegolems.blocks;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the flames' light block. The light removes its own block on its LIFETIME-th
 * tick, the tick in which a flame (placing one every 4 ticks, where there is air) has just lit its
 * next one, so the light follows the flames while the lights they leave behind go out.
 */
public class TickingLightBE extends BlockEntity {
    public static final int LIFETIME = 5;
    /**
     * Counted from 0 and never saved, so a reloaded light starts its five ticks over.
     */
    private int age;

    public TickingLightBE(BlockPos pos, BlockState state) {
        super(Registration.LGG_LIGHT_BE.get(), pos, state);
    }

    public static <T extends BlockEntity> void tickClient(Level level, BlockPos pos, BlockState state, T blockEntity) {
        // Pre-increment: the first tick makes age 1, so the block goes on tick 5, one tick after
        // the next light was placed.
        if (blockEntity instanceof TickingLightBE light && ++light.age >= LIFETIME) {
            level.m_7471_(pos, false);
        }
    }
}
