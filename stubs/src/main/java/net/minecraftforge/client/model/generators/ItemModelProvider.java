// Stand-in for Forge 40 (host program): generates assets/<modid>/models/item/<name>.json from registerModels.
package net.minecraftforge.client.model.generators;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    /** Host-internal: this provider's own JSON writer, pretty-printed. */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    protected final DataGenerator generator;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

    public ItemModelProvider(DataGenerator generator, String modid, ExistingFileHelper existingFileHelper) {
        this.generator = generator;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    /** The model item/<name> of this mod, whose parent must already exist. */
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        // This stub always names the model item/<name> in this mod's namespace, whereas Forge
        // keeps a name that holds a colon or a slash as given. The model is also not tracked as
        // generated, so unlike in Forge it cannot be the parent of a later generated model.
        return generatedModels.computeIfAbsent(modLoc("item/" + name), k -> new ItemModelBuilder(k, existingFileHelper)).parent(parent);
    }

    public ItemModelBuilder singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        generatedModels.clear();
        registerModels();
        for (ItemModelBuilder b : generatedModels.values()) {
            ResourceLocation loc = b.getLocation();
            DataProvider.m_123920_(GSON, cache, b.toJson(), generator.m_123916_().resolve("assets/" + loc.m_135827_() + "/models/" + loc.m_135815_() + ".json"));
        }
    }

    @Override
    public String m_6055_() { return "Item Models: " + modid; }
}
