// Stand-in for Forge 40 (host program): the event bus: listeners in registration order, dispatch by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type is null for addListener(Consumer): its event type is erased, so a wrong type shows as a cast failure in its accept. */
    private record Listener(Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (Modifier.isStatic(m.getModifiers()) != statics)
                throw new IllegalArgumentException("@SubscribeEvent method " + m + (statics ? " must be static" : " must not be static"));
            Class<?>[] p = m.getParameterTypes();
            if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            Object self = statics ? null : target;
            listeners.add(new Listener(p[0], e -> invoke(m, self, e)));
        }
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            Throwable c = x.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error r) throw r;
            throw new RuntimeException(c);
        } catch (IllegalAccessException x) {
            throw new IllegalStateException(x);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge works out the consumer's event type and calls it only for that type.
        listeners.add(new Listener(null, (Consumer<Event>) consumer));
    }

    @Override
    public void post(Event event) {
        // There are no priorities here. Forge orders listeners by priority before registration
        // order.
        for (Listener l : listeners) {
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
                continue;
            }
            try {
                l.call.accept(event);
            } catch (ClassCastException x) {
                // Another event type when the cast failed in the consumer's own accept, called from here (a lambda's frame
                // is hidden from stack traces unless -XX:+ShowHiddenFrames); a cast failure deeper in the listener is its own.
                StackTraceElement[] st = x.getStackTrace();
                int i = st.length > 0 && st[0].getClassName().equals(l.call.getClass().getName()) ? 1 : 0;
                if (i >= st.length || !st[i].getClassName().equals(EventBus.class.getName())) throw x;
            }
        }
    }
}
