package net.minecraftforge.eventbus.api;

// Stand-in of Cancelable (Forge 40 EventBus): marks an event class (and its subclasses) as cancelable.
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}
