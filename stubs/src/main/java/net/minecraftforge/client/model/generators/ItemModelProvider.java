// Stand-in for Forge 40 (host program): generates assets/<modid>/models/item/<name>.json from registerModels.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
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

    public ItemModelBuilder getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), "item/" + loc.m_135815_());
        ResourceLocation key = loc;
        return generatedModels.computeIfAbsent(key, k -> new ItemModelBuilder(key, existingFileHelper));
    }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    /** A model whose parent must already exist. */
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(parent); }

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
