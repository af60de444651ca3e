package net.minecraftforge.eventbus.api;

// Stand-in of IEventBus (Forge 40 EventBus).
import java.util.function.Consumer;

public interface IEventBus {
    /** A Class binds its public static @SubscribeEvent methods; any other object its public instance ones. */
    void register(Object target);

    /** The event type is the listener's parameter type (see EventBus for how it is found). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Runs the listeners of the event's type by priority; returns true when the event ended canceled. */
    boolean post(Event event);
}
