// Replacement for GeckoLib 3 (library): geo models and animation files read once from the classpath (assets/<ns>/<path>).
package software.bernie.geckolib3.resource;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public final class GeckoLibCache {
    private static final Map<ResourceLocation, GeoModel> GEO = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, Map<String, Double>> ANIMATIONS = new ConcurrentHashMap<>();

    private GeckoLibCache() {}

    private static JsonObject read(ResourceLocation location) {
        try (InputStreamReader reader = new InputStreamReader(ResourceManager.ASSETS.open(location), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Missing GeckoLib resource " + location, e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The model of a geo file; one shared instance per location. */
    public static GeoModel geo(ResourceLocation location) {
        // GeckoLib fills its cache on resource reload; this stub reads each file on first request
        // and keeps it, so edited assets are not read again.
        return GEO.computeIfAbsent(location, l -> {
            JsonObject geometry = read(l).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            JsonObject desc = geometry.getAsJsonObject("description");
            float tw = desc != null && desc.has("texture_width") ? desc.get("texture_width").getAsFloat() : 64;
            float th = desc != null && desc.has("texture_height") ? desc.get("texture_height").getAsFloat() : 64;
            GeoModel model = new GeoModel();
            Map<GeoBone, String> parents = new HashMap<>();
            for (JsonElement e : geometry.getAsJsonArray("bones")) {
                GeoBone bone = new GeoBone(e.getAsJsonObject(), tw, th);
                model.bones.put(bone.name, bone);
                if (e.getAsJsonObject().has("parent")) parents.put(bone, e.getAsJsonObject().get("parent").getAsString());
            }
            for (GeoBone bone : model.bones.values()) {
                GeoBone parent = parents.containsKey(bone) ? model.bones.get(parents.get(bone)) : null;
                if (parent == null && parents.containsKey(bone)) throw new IllegalStateException("Bone " + bone.name + " of " + l + " has no parent " + parents.get(bone));
                (parent == null ? model.topLevelBones : parent.childBones).add(bone);
            }
            return model;
        });
    }

    /** The animation names of an animation file with their lengths in ticks (animation_length is in seconds). */
    public static Map<String, Double> animations(ResourceLocation location) {
        return ANIMATIONS.computeIfAbsent(location, l -> {
            Map<String, Double> out = new HashMap<>();
            read(l).getAsJsonObject("animations").entrySet().forEach(e -> {
                JsonElement length = e.getValue().getAsJsonObject().get("animation_length");
                // A missing animation_length gives 0 here, while GeckoLib works the length out
                // from the animation's keyframes.
                out.put(e.getKey(), length == null ? 0 : length.getAsDouble() * 20);
            });
            return out;
        });
    }
}
