// Stand-in for Minecraft 1.18.2 (host program): a tool tier (Forge adds getTag)
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int m_6609_();
    float m_6631_();
    Ingredient m_6282_();
    @Nullable default TagKey<Block> getTag() { return null; }
}
