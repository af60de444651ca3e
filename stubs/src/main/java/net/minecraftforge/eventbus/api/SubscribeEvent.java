package net.minecraftforge.eventbus.api;

// Stand-in of SubscribeEvent (Forge 40), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
