// Stand-in for Minecraft 1.18.2 (host program): registry keys (the registries themselves live in ForgeRegistries).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Unlike the host's Registry, this one holds only the registry keys, with no entries and no get or
 * register methods.
 */
public abstract class Registry<T> {
    public static final ResourceKey<Registry<Block>> BLOCK_REGISTRY = key("block");
    public static final ResourceKey<Registry<Item>> ITEM_REGISTRY = key("item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE_REGISTRY = key("block_entity_type");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE_REGISTRY = key("entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU_REGISTRY = key("menu");
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT_REGISTRY = key("sound_event");
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = key("dimension");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}
