// Stand-in for Minecraft 1.18.2 (host program): item tags (the block tags provider would be the source of copied tags; the mod copies none).
package net.minecraft.data.tags;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    /**
     * Unlike the host, blockTags goes unused.
     */
    public ItemTagsProvider(DataGenerator gen, BlockTagsProvider blockTags, String modId, ExistingFileHelper helper) {
        super(gen, ForgeRegistries.ITEMS, modId, helper);
    }

    @Override
    public String m_6055_() { return "Item Tags"; }
}
