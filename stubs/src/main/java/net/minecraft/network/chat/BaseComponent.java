package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

// Stand-in of BaseComponent (Minecraft 1.18.2): the style and the sibling list of a mutable component.
public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    /**
     * The text is the whole string, siblings included, after the class name; vanilla's
     * TextComponent instead prints its own text, the sibling list and the style as separate
     * fields.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{'" + getString() + "', " + style + "}";
    }
}
