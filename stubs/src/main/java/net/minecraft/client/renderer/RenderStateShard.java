// Stand-in for Minecraft 1.18.2 (host program): one part of the state a render type draws with; here the shader and
// the texture shards (nothing is set up on a graphics card)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    private final String name;

    /**
     * The setup and clear runnables are ignored in this stub, unlike Minecraft, which runs them
     * around each draw.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; }

    /** Host-internal: the shard's or render type's name. */
    public String name() { return name; }

    protected static class ShaderStateShard extends RenderStateShard {
        private final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> {}, () -> {});
            this.shader = shader;
        }

        /** Host-internal: the shader as the supplier answers it now (null while not loaded). */
        ShaderInstance shader() { return shader.get(); }
    }

    protected static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setupState, Runnable clearState) { super("texture", setupState, clearState); }

        /** Host-internal: the texture bound, none for this one. */
        ResourceLocation texture() { return null; }
    }

    /** A texture bound at slot 0; it must exist. */
    protected static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super(() -> {}, () -> {});
            this.texture = RenderSystem.requireTexture(texture);
        }

        @Override ResourceLocation texture() { return texture; }
    }
}
