// Stand-in of MenuProvider (Minecraft 1.18.2): a menu constructor with a display name (the screen title).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    Component m_5446_(); // getDisplayName
}
