// Working replacement of the familiars core API: marks a familiar's quest method (read by FamiliarMetadataRegistration.registerBothTypes).
package net.eltario.familiarsmod.familiars.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface QuestCategory {
    /** Kind of quest: "killQuest", "itemQuest", "timeQuest"... */
    String value();

    int titleColor();

    /** On an item quest: the core does not complete it at its target; the add-on completes it. */
    boolean ManualCompletionCheckItemQuest() default false;
}
