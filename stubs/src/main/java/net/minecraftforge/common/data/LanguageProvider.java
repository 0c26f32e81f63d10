// Stand-in for Forge 40 (host program): writes assets/<modid>/lang/<locale>.json, keys sorted.
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LanguageProvider implements DataProvider {
    /** Host-internal: this provider's own JSON writer, pretty-printed, HTML escaping off. */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final Map<String, String> data = new TreeMap<>();
    private final DataGenerator gen;
    private final String modid, locale;

    public LanguageProvider(DataGenerator gen, String modid, String locale) {
        this.gen = gen;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        data.clear();
        addTranslations();
        if (data.isEmpty()) return;
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        DataProvider.m_123920_(GSON, cache, json, gen.m_123916_().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }

    @Override
    public String m_6055_() { return "Languages: " + locale; }

    public void add(Item item, String name) { add(key("item", ForgeRegistries.ITEMS.getKey(item), item), name); }

    public void add(EntityType<?> type, String name) { add(key("entity", ForgeRegistries.ENTITIES.getKey(type), type), name); }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    /** The description id: kind.namespace.path (slashes become dots). */
    private static String key(String kind, ResourceLocation id, Object what) {
        // This stub builds the key from the registry name and throws for an object that is not
        // registered, where Forge asks the item or entity type for its own description id.
        if (id == null) throw new IllegalStateException("Unregistered " + what);
        return kind + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
