package quaroren.lategamegolems.blocks;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the flames' light block. The light removes its own block after LIFETIME ticks;
 * flames place a new light every 4 ticks, so one tick of overlap keeps the light with the flames
 * while the lights they leave behind go out.
 */
public class TickingLightBE extends BlockEntity {
    public static final int LIFETIME = 5;
    private int age;

    public TickingLightBE(BlockPos pos, BlockState state) {
        super(Registration.LGG_LIGHT_BE.get(), pos, state);
    }

    public static <T extends BlockEntity> void tickClient(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (blockEntity instanceof TickingLightBE light && ++light.age >= LIFETIME) {
            level.m_7471_(pos, false);
        }
    }
}
