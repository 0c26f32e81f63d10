// Stand-in for Minecraft 1.18.2 (host program): reads resources from the classpath
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** Host-internal: opens the resource; FileNotFoundException when it is absent. */
    InputStream open(ResourceLocation location) throws IOException;

    /** Host-internal: client resources, assets/&lt;ns&gt;/&lt;path&gt; on the classpath. */
    ResourceManager ASSETS = location -> {
        String path = "/assets/" + location.m_135827_() + "/" + location.m_135815_();
        InputStream in = ResourceManager.class.getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(path);
        return in;
    };
}
