// Stand-in for Forge 40 (host program): an item model being generated: parent and textures.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ItemModelBuilder {
    private final ResourceLocation location;
    private final ExistingFileHelper helper;
    private ResourceLocation parent;
    private final Map<String, String> textures = new LinkedHashMap<>();

    ItemModelBuilder(ResourceLocation location, ExistingFileHelper helper) {
        this.location = location;
        this.helper = helper;
    }

    ItemModelBuilder parent(ResourceLocation parent) {
        if (!helper.exists(parent, "models", ".json")) throw new IllegalStateException("Model " + parent + " does not exist in any known resource pack");
        this.parent = parent;
        return this;
    }

    /** A texture for a slot; it must exist. */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        if (!helper.exists(texture, "textures", ".png"))
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack (model " + location + ")");
        textures.put(key, texture.toString());
        return this;
    }

    public ResourceLocation getLocation() { return location; }

    /**
     * Only parent and textures are written in this stub; Forge's builder also writes display
     * transforms, elements, overrides and the other fields it holds.
     */
    JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", serialize(parent.toString()));
        if (!textures.isEmpty()) {
            JsonObject t = new JsonObject();
            textures.forEach((k, v) -> t.addProperty(k, serialize(v)));
            root.add("textures", t);
        }
        return root;
    }

    /** minecraft: locations are written without their namespace. */
    private static String serialize(String loc) {
        return loc.startsWith("minecraft:") ? loc.substring(10) : loc;
    }
}
