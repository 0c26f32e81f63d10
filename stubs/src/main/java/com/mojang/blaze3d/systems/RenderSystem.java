// Stand-in for Minecraft 1.18.2 (host program): render state (the bound shader textures)
package com.mojang.blaze3d.systems;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[12];

    public static void m_157456_(int slot, ResourceLocation texture) { TEXTURES[slot] = requireTexture(texture); }

    /** Host-internal: the texture bound to a shader slot, or null. */
    public static ResourceLocation shaderTexture(int slot) { return TEXTURES[slot]; }

    /**
     * Host-internal: a texture must exist where it is bound or a render type is made. minecraft: textures are
     * the host's own and taken as present; any other namespace is read from assets/&lt;ns&gt;/&lt;path&gt; on the classpath.
     */
    public static ResourceLocation requireTexture(ResourceLocation texture) {
        Objects.requireNonNull(texture, "texture");
        if (!texture.m_135827_().equals("minecraft")
                && RenderSystem.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null)
            throw new IllegalStateException("Missing texture " + texture);
        return texture;
    }
}
