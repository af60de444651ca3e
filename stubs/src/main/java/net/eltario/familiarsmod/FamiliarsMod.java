// Working replacement of the familiars core API: the core's mod class. The add-on only locks on it while it registers its familiars.
package net.eltario.familiarsmod;

public class FamiliarsMod {
    public static final String MOD_ID = "familiarsmod";
}
