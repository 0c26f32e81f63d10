// Stand-in for Minecraft 1.18.2 (host program): a core shader read from shaders/core/<name>.json and its programs
package net.minecraft.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ShaderInstance {
    private final ResourceLocation name;

    /** Host-internal: one of the host's own shaders, which are not read here. */
    ShaderInstance(ResourceLocation name) { this.name = name; }

    /**
     * Reads the json, then the vertex and fragment programs it names (minecraft: programs are the host's own).
     * Throws IOException when a file is missing or broken, or when an attribute is not in the vertex format
     * or not declared as an input of the vertex program.
     */
    public ShaderInstance(ResourceManager resources, ResourceLocation name, VertexFormat format) throws IOException {
        this.name = name;
        JsonObject json;
        try {
            json = JsonParser.parseString(read(resources, new ResourceLocation(name.m_135827_(), "shaders/core/" + name.m_135815_() + ".json"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("Invalid shader json " + name + ": " + e.getMessage(), e);
        }
        String vertex = program(resources, json, "vertex", ".vsh");
        program(resources, json, "fragment", ".fsh");
        JsonArray attrs = json.has("attributes") ? json.getAsJsonArray("attributes") : new JsonArray();
        for (JsonElement a : attrs) {
            String attr = a.getAsString();
            if (!format.m_166911_().contains(attr))
                throw new IOException("Shader " + name + ": attribute " + attr + " is not in " + format);
            if (vertex != null && !Pattern.compile("\\bin\\s+\\w+\\s+" + attr + "\\s*;").matcher(vertex).find())
                throw new IOException("Shader " + name + ": attribute " + attr + " is not an input of the vertex program");
        }
    }

    private static String program(ResourceManager resources, JsonObject json, String key, String ext) throws IOException {
        if (!json.has(key)) throw new IOException("Shader json has no " + key + " program");
        ResourceLocation id = new ResourceLocation(json.get(key).getAsString());
        // Programs of the minecraft namespace are not read in this stub, so their attributes go
        // unchecked; Minecraft loads and compiles them.
        if (id.m_135827_().equals("minecraft")) return null;
        String src = read(resources, new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + ext));
        if (!src.contains("void main")) throw new IOException("Program " + id + ext + " has no main");
        return src;
    }

    private static String read(ResourceManager resources, ResourceLocation location) throws IOException {
        try (InputStream in = resources.open(location)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override public String toString() { return "ShaderInstance[" + name + "]"; }
}
