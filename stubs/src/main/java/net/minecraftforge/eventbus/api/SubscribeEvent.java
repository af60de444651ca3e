package net.minecraftforge.eventbus.api;

// Stand-in of SubscribeEvent (Forge 40 EventBus): marks a listener method taking one Event.
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;

    boolean receiveCanceled() default false;
}
