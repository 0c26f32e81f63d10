// Stand-in for Forge 40 (host program): the registries the mod fills.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * This stub has only six registries; Forge 40 has many more, such as biomes and mob effects.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registry.BLOCK_REGISTRY);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registry.ITEM_REGISTRY);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>(Registry.BLOCK_ENTITY_TYPE_REGISTRY);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(Registry.ENTITY_TYPE_REGISTRY);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(Registry.MENU_REGISTRY);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(Registry.SOUND_EVENT_REGISTRY);

    /** Host-internal: the registries in the order the host fills them. */
    public static final List<IForgeRegistry<?>> FILL_ORDER = List.of(BLOCKS, ITEMS, BLOCK_ENTITIES, ENTITIES, CONTAINERS, SOUND_EVENTS);
}
