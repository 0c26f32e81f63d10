// Stand-in for Minecraft 1.18.2 (host program): builds tags in m_6577_ and writes data/<ns>/tags/<kind>s/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.IForgeRegistry;

public abstract class TagsProvider<T> implements DataProvider {
    /** Host-internal: this provider's own JSON writer, pretty-printed. */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    protected final DataGenerator f_126540_;
    protected final IForgeRegistry<T> f_126541_;
    private final Map<ResourceLocation, List<ResourceLocation>> builders = new LinkedHashMap<>();

    /**
     * Here modId and helper are ignored; in Forge's provider, the helper is told of each generated
     * tag and is used to check that referenced tags exist.
     */
    protected TagsProvider(DataGenerator gen, IForgeRegistry<T> registry, String modId, ExistingFileHelper helper) {
        this.f_126540_ = gen;
        this.f_126541_ = registry;
    }

    /** addTags */
    protected abstract void m_6577_();

    /** tag */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location(), k -> new ArrayList<>()), f_126541_);
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        builders.clear();
        m_6577_();
        String dir = "tags/" + f_126541_.getRegistryKey().m_135782_().m_135815_() + "s/";
        for (Map.Entry<ResourceLocation, List<ResourceLocation>> e : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            JsonArray values = new JsonArray();
            e.getValue().forEach(id -> values.add(id.toString()));
            json.add("values", values);
            ResourceLocation tag = e.getKey();
            DataProvider.m_123920_(GSON, cache, json, f_126540_.m_123916_().resolve("data/" + tag.m_135827_() + "/" + dir + tag.m_135815_() + ".json"));
        }
    }

    public static class TagAppender<T> {
        private final List<ResourceLocation> values;
        private final IForgeRegistry<T> registry;

        TagAppender(List<ResourceLocation> values, IForgeRegistry<T> registry) {
            this.values = values;
            this.registry = registry;
        }

        /** add: the element must be registered. */
        public TagAppender<T> m_126582_(T element) {
            ResourceLocation id = registry.getKey(element);
            if (id == null) throw new IllegalArgumentException("Unregistered tag element " + element);
            values.add(id);
            return this;
        }
    }
}
