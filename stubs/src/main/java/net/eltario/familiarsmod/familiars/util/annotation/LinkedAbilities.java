// Working replacement of the familiars core API: names the abilities linked to a main ability (FamiliarPanda.ironGut).
package net.eltario.familiarsmod.familiars.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LinkedAbilities {
    /** Linked ability run once when the main ability fires. */
    String value();

    /** Linked ability kept running (primed) while the main ability is active. */
    String primed();
}
