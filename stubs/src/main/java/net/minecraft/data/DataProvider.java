// Stand-in for Minecraft 1.18.2 (host program): one producer of generated data.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Path;

public interface DataProvider {
    void m_6865_(HashCache cache) throws IOException;

    String m_6055_();

    /** save */
    static void m_123920_(Gson gson, HashCache cache, JsonElement json, Path path) throws IOException {
        cache.write(path, gson.toJson(json));
    }
}
