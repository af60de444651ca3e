// Working replacement of the familiars core API: marks a familiar's ability method (read by FamiliarMetadataRegistration.registerBothTypes).
package net.eltario.familiarsmod.familiars.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AbilityCategory {
    /** "potion", "hotkey", "ticking" or "custom". */
    String value();

    /** Registry id of the effect, e.g. "minecraft:night_vision" (shown, not applied by the core). */
    String potionEffect() default "";

    int amplifier() default 0;

    /** In ticks. */
    int cooldown() default 0;

    /** Called every server tick while the familiar is active. */
    boolean ticking() default false;
}
