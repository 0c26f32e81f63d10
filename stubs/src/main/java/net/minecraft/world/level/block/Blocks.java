// Stand-in for Minecraft 1.18.2 (host program): the host's blocks (air, and stone for the walls runs build)
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).air());
    /** Host-internal: a solid block for runs and tests to place. */
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
}
