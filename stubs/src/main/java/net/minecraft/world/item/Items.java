// Stand-in for Minecraft 1.18.2 (host program): the vanilla items the mod names, and id lookup that covers them
package net.minecraft.world.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final BiMap<ResourceLocation, Item> VANILLA = HashBiMap.create();
    public static final Item f_41852_ = vanilla("air");
    /**
     * Plain Items here, where Minecraft's block entries are BlockItems.
     */
    public static final Item f_41913_ = vanilla("iron_block");
    public static final Item f_42110_ = vanilla("emerald_block");
    public static final Item f_41959_ = vanilla("diamond_block");
    public static final Item f_42791_ = vanilla("netherite_block");
    public static final Item f_42416_ = vanilla("iron_ingot");
    public static final Item f_42656_ = vanilla("name_tag");

    private static Item vanilla(String path) {
        Item i = new Item(new Item.Properties());
        VANILLA.put(new ResourceLocation(path), i);
        return i;
    }

    // host-internal: id of an item, from the item registry or the vanilla items above
    @Nullable
    public static ResourceLocation idOf(Item item) {
        ResourceLocation v = VANILLA.inverse().get(item);
        return v != null ? v : ForgeRegistries.ITEMS.getKey(item);
    }

    // host-internal: item of an id
    @Nullable
    public static Item byId(ResourceLocation id) {
        Item i = VANILLA.get(id);
        return i != null ? i : ForgeRegistries.ITEMS.getValue(id);
    }
}
