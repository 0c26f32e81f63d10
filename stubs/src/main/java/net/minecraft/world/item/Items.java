// Stand-in for Minecraft 1.18.2 (host program): the vanilla items the mod names, and id lookup that covers them
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final Map<String, Item> BY_ID = new HashMap<>();
    private static final Map<Item, String> IDS = new HashMap<>();
    public static final Item f_41852_ = vanilla("air");
    public static final Item f_41913_ = vanilla("iron_block");
    public static final Item f_42110_ = vanilla("emerald_block");
    public static final Item f_41959_ = vanilla("diamond_block");
    public static final Item f_42791_ = vanilla("netherite_block");
    public static final Item f_42416_ = vanilla("iron_ingot");
    public static final Item f_42656_ = vanilla("name_tag");

    private static Item vanilla(String path) {
        Item i = new Item(new Item.Properties());
        BY_ID.put("minecraft:" + path, i);
        IDS.put(i, "minecraft:" + path);
        return i;
    }

    // host-internal: id of an item, from the item registry or the vanilla items above
    @Nullable
    public static ResourceLocation idOf(Item item) {
        String v = IDS.get(item);
        if (v != null) return new ResourceLocation(v);
        return ForgeRegistries.ITEMS.getKey(item);
    }

    // host-internal: item of an id
    @Nullable
    public static Item byId(ResourceLocation id) {
        Item i = BY_ID.get(id.toString());
        return i != null ? i : ForgeRegistries.ITEMS.getValue(id);
    }
}
