// Stand-in for Forge 40 (host program): shader registration (mod bus, client)
package net.minecraftforge.client.event;

import java.util.function.Consumer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.eventbus.api.Event;

public class RegisterShadersEvent extends Event {
    private final ResourceManager resources;

    /** Host-internal. */
    public RegisterShadersEvent(ResourceManager resources) { this.resources = resources; }

    public ResourceManager getResourceManager() { return resources; }

    /** The shader is loaded already; its consumer receives it at once. */
    public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) {
        // Forge queues the pair instead and calls the consumer only after the event.
        onLoaded.accept(shader);
    }
}
