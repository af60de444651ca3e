// Working replacement of the familiars core API: the admin switch (renderers skip the unlock check while it is on). Off by default.
package net.eltario.familiarsmod.familiars.util.helper;

public class FamiliarAdminMode {
    private static volatile boolean adminMode = false;

    public static boolean isAdminMode() {
        return adminMode;
    }

    /** Plain switch standing in for the core's admin command. */
    public static void setAdminMode(boolean on) {
        adminMode = on;
    }
}
