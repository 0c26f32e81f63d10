// Stand-in for Forge 40 (host program): a registry of one kind of game object.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    T getValue(ResourceLocation key);

    ResourceLocation getKey(T value);

    Collection<T> getValues();

    ResourceKey<Registry<T>> getRegistryKey();

    /** Host-internal: adds an entry; an id may be taken once. */
    void register(ResourceLocation key, T value);
}
