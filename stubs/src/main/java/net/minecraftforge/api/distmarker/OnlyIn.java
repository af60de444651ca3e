package net.minecraftforge.api.distmarker;

// Stand-in of OnlyIn (Forge 40): marks a member present only on one physical side (informational here).
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.PACKAGE})
public @interface OnlyIn {
    Dist value();
}
