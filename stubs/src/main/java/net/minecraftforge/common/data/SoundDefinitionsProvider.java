// Stand-in for Forge 40 (host program): writes assets/<modid>/sounds.json (sound files themselves are not checked: none are shipped).
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public abstract class SoundDefinitionsProvider implements DataProvider {
    /** Host-internal: this provider's own JSON writer, pretty-printed, HTML escaping off. */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final DataGenerator generator;
    private final String modId;
    private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();

    /**
     * The helper is dropped in this stub, whereas Forge keeps it to look up each listed sound
     * file.
     */
    protected SoundDefinitionsProvider(DataGenerator generator, String modId, ExistingFileHelper helper) {
        this.generator = generator;
        this.modId = modId;
    }

    public abstract void registerSounds();

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        sounds.clear();
        registerSounds();
        if (sounds.isEmpty()) return;
        JsonObject json = new JsonObject();
        sounds.forEach((k, v) -> json.add(k, v.serialize()));
        DataProvider.m_123920_(GSON, cache, json, generator.m_123916_().resolve("assets/" + modId + "/sounds.json"));
    }

    @Override
    public String m_6055_() { return "Sound Definitions"; }

    protected static SoundDefinition definition() { return new SoundDefinition(); }

    protected static SoundDefinition.Sound sound(ResourceLocation name) { return new SoundDefinition.Sound(name); }

    protected void add(Supplier<SoundEvent> event, SoundDefinition definition) {
        ResourceLocation id = event.get().m_11660_();
        if (!id.m_135827_().equals(modId)) throw new IllegalArgumentException("Sound event " + id + " is not in namespace " + modId);
        if (sounds.putIfAbsent(id.m_135815_(), definition) != null) throw new IllegalStateException("Sound event " + id + " defined twice");
    }
}
