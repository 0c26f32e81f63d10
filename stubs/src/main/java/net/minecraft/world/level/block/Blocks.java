// Stand-in for Minecraft 1.18.2 (host program): the host's blocks (only air)
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).air());
}
