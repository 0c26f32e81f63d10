// Stand-in for Minecraft 1.18.2 (host program): runs its providers, in the order added, into an output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    /** Host-internal. */
    public DataGenerator(Path output) { this.output = output; }

    /** getOutputFolder */
    public Path m_123916_() { return output; }

    /** addProvider */
    public void m_123914_(DataProvider provider) { providers.add(provider); }

    /** run: answers the cache that lists the files written. */
    public HashCache m_123917_() throws IOException {
        // Never saved here; Minecraft's run writes its cache out.
        HashCache cache = new HashCache();
        for (DataProvider p : providers) {
            int before = cache.written.size();
            p.m_6865_(cache);
            System.out.println(p.m_6055_() + ": " + (cache.written.size() - before) + " files");
        }
        return cache;
    }
}
