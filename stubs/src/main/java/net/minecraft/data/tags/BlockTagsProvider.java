// Stand-in for Minecraft 1.18.2 (host program): block tags (the host's own block tags are not rebuilt, so it adds none).
package net.minecraft.data.tags;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTagsProvider extends TagsProvider<Block> {
    public BlockTagsProvider(DataGenerator gen, String modId, ExistingFileHelper helper) {
        super(gen, ForgeRegistries.BLOCKS, modId, helper);
    }

    /**
     * Empty; the host adds vanilla tags.
     */
    @Override
    protected void m_6577_() {
    }

    @Override
    public String m_6055_() { return "Block Tags"; }
}
