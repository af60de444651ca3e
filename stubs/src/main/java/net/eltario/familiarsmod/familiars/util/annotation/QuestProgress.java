// Working replacement of the familiars core API: target and display text of a familiar's quest (read by FamiliarMetadataRegistration.registerBothTypes).
package net.eltario.familiarsmod.familiars.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface QuestProgress {
    int targetInt();

    int currentInt();

    String targetString() default "";

    /** Display order "n/target text". */
    boolean IntxInt_String() default false;

    /** Display order "text n/target". */
    boolean String_IntxInt() default false;
}
