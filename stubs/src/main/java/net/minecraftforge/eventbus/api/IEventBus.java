// Stand-in for Forge 40 (host program): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /**
     * This returns nothing, while Forge's post returns whether the event was cancelled.
     */
    void post(Event event);
}
