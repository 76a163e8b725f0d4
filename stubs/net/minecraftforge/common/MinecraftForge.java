// Host stand-in.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final Set<Method> listeners = new LinkedHashSet<>();

        public void register(Class<?> type) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    listeners.add(method);
                }
            }
        }

        /** Returns whether the event ended canceled. */
        public boolean post(Event event) {
            // Listeners run in registration order even after cancellation; Forge orders by
            // priority and skips canceled events unless receiveCanceled is set.
            for (Method method : listeners) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return event.isCanceled();
        }
    }
}
