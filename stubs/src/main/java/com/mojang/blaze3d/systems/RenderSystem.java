// Stand-in for Minecraft 1.18.2 (host program): render state (the bound shader textures)
package com.mojang.blaze3d.systems;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class RenderSystem {
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[12];
    private static final Set<ResourceLocation> FOUND = ConcurrentHashMap.newKeySet();

    /**
     * Throws for a missing texture outside minecraft:, unlike Minecraft, which draws a
     * placeholder.
     */
    public static void m_157456_(int slot, ResourceLocation texture) { TEXTURES[slot] = requireTexture(texture); }

    /** Host-internal: the texture bound to a shader slot, or null. */
    public static ResourceLocation shaderTexture(int slot) { return TEXTURES[slot]; }

    /**
     * Host-internal: a texture must exist where it is bound or a render type is made. minecraft: textures are
     * the host's own and taken as present; any other namespace is looked up once through ResourceManager.ASSETS.
     */
    public static ResourceLocation requireTexture(ResourceLocation texture) {
        Objects.requireNonNull(texture, "texture");
        if (texture.m_135827_().equals("minecraft") || FOUND.contains(texture)) return texture;
        try {
            ResourceManager.ASSETS.open(texture).close();
        } catch (IOException e) {
            throw new IllegalStateException("Missing texture " + texture, e);
        }
        FOUND.add(texture);
        return texture;
    }
}
