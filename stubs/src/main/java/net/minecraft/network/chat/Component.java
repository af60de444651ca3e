package net.minecraft.network.chat;

import java.util.List;

// Stand-in of Component (Minecraft 1.18.2): a piece of chat text with a style and child components.
public interface Component {
    Style m_7383_(); // getStyle

    /** This component's own text, without its siblings. */
    String m_6111_(); // getContents

    List<Component> m_7360_(); // getSiblings

    /** The whole plain text: own contents, then every sibling's. */
    default String getString() {
        StringBuilder out = new StringBuilder(m_6111_());
        for (Component sibling : m_7360_()) {
            out.append(sibling.getString());
        }
        return out.toString();
    }
}
