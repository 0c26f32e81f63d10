// Stand-in for Forge 40 (host program): one entry of sounds.json: its sound files.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition {
    private final List<Sound> sounds = new ArrayList<>();

    SoundDefinition() {
    }

    public SoundDefinition with(Sound... sounds) {
        this.sounds.addAll(List.of(sounds));
        return this;
    }

    /**
     * Only the sound list is written in this stub; Forge's definition can also write replace and
     * subtitle.
     */
    JsonObject serialize() {
        if (sounds.isEmpty()) throw new IllegalStateException("A sound definition needs at least one sound");
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        sounds.forEach(s -> a.add(s.serialize()));
        o.add("sounds", a);
        return o;
    }

    public static final class Sound {
        private final ResourceLocation name;
        private boolean stream;

        Sound(ResourceLocation name) { this.name = name; }

        public Sound stream() {
            stream = true;
            return this;
        }

        /** A plain name when nothing but the name is set, an object otherwise. */
        JsonElement serialize() {
            if (!stream) return new JsonPrimitive(name.toString());
            JsonObject o = new JsonObject();
            o.addProperty("name", name.toString());
            o.addProperty("stream", true);
            return o;
        }
    }
}
