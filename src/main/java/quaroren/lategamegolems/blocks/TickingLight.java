/*
 * A LightBlock that also implements EntityBlock: each placement gets its own TickingLightBE, and a
 * ticker from that class is handed back only under one world condition.
 */
package quaroren.lategamegolems.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.Nullable;

public class TickingLight extends LightBlock implements EntityBlock {
    public TickingLight() {
        // The last builder call gets a lambda that returns 15 for every state, so that value never
        // changes with the block state.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60913_(-1.0F, 3600000.8F).m_60993_().m_60955_().m_60953_(state -> {return 15;} ));
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> blockEntityType) {
        // When world.m_5776_() is false the method returns null, so no ticker is attached in that
        // world.
        if (world.m_5776_()){
            return TickingLightBE::tickClient;
        }
        else return null;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state){
        return new TickingLightBE(pos,state);
    }
}
