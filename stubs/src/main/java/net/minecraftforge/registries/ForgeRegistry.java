// Stand-in for Forge 40 (host program): a registry kept as id -> entry in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<T>> key) { this.key = key; }

    /**
     * An unknown id here gives null, and so does an unknown value in getKey; Forge answers the
     * registry's default where it has one, such as air for items.
     */
    @Override public T getValue(ResourceLocation id) { return byId.get(id); }

    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }

    @Override public Collection<T> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    @Override public ResourceKey<Registry<T>> getRegistryKey() { return key; }

    @Override
    public void register(ResourceLocation id, T value) {
        if (value == null) throw new NullPointerException("Can't register null as " + id);
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.m_135782_());
        if (byValue.containsKey(value)) throw new IllegalStateException(value + " is registered twice in " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
    }
}
