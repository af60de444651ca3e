package net.minecraftforge.api.distmarker;

// Stand-in of OnlyIn (Forge 40), a plain shell that lets the mod's code compile and run; members are added as the mod calls them.
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
}
