// Working replacement of the familiars core API: display text and colour of a familiar's ability.
package net.eltario.familiarsmod.familiars.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AbilityFormat {
    String targetString() default "";

    int color();

    boolean stringFirst() default false;

    int targetInt() default 0;
}
