package net.minecraftforge.fml.common;

// Stand-in of Mod (Forge 40), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
}
