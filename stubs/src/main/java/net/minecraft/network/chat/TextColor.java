package net.minecraft.network.chat;

// Stand-in of TextColor (Minecraft 1.18.2): an RGB text colour.
public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value;
    }

    public static TextColor m_131266_(int rgb) { // fromRgb
        return new TextColor(rgb & 0xFFFFFF);
    }

    /** "#RRGGBB" or a lower-case ChatFormatting colour name; null when neither. */
    public static TextColor m_131268_(String text) { // parseColor
        if (text.startsWith("#")) {
            try {
                return m_131266_(Integer.parseInt(text.substring(1), 16));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (net.minecraft.ChatFormatting format : net.minecraft.ChatFormatting.values()) {
            if (format.m_126664_() && format.name().toLowerCase(java.util.Locale.ROOT).equals(text)) {
                return m_131266_(format.m_126665_());
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor other && value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // The game prints a named colour, such as one parsed from "red", by its name; this stub
        // always prints #RRGGBB.
        return String.format("#%06X", value);
    }
}
