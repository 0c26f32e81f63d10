// Stand-in for Forge 40 (host program): entries made by their suppliers, in order, when the host fills their registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean bound, filled;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (filled) throw new IllegalStateException("Cannot add entries to a DeferredRegister after its registry was filled");
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        for (RegistryObject<?> o : entries.keySet())
            if (o.getId().equals(ro.getId())) throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put(ro, sup);
        return ro;
    }

    public void register(IEventBus bus) {
        if (bound) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        bound = true;
        bus.register(new EventDispatcher(this));
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        filled = true;
        // Forge 40 also sets each value's registry name before registering it; this stub passes
        // the id alongside and sets no name on the value.
        entries.forEach((ro, sup) -> {
            T value = sup.get();
            registry.register(ro.getId(), value);
            ((RegistryObject<T>) ro).fill(value);
        });
    }

    public static class EventDispatcher {
        private final DeferredRegister<?> register;

        EventDispatcher(DeferredRegister<?> register) { this.register = register; }

        @SubscribeEvent
        public void handleEvent(RegistryEvent.Register<?> event) {
            if (event.getRegistry() == register.registry) register.fill();
        }
    }
}
