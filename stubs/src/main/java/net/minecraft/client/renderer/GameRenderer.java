// Stand-in for Minecraft 1.18.2 (host program): the core shaders the game renderer hands out; the host's own are
// always loaded here
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private static final Map<String, ShaderInstance> HOST_SHADERS = new ConcurrentHashMap<>();

    /** getRendertypeEyesShader: the entity shader that draws at full brightness. */
    public static ShaderInstance m_172700_() { return hostShader("rendertype_eyes"); }

    /** Host-internal: one of the host's own core shaders (minecraft:), by name. */
    static ShaderInstance hostShader(String name) {
        // Never null, unlike Minecraft before shaders load.
        return HOST_SHADERS.computeIfAbsent(name, n -> new ShaderInstance(new ResourceLocation(n)));
    }
}
