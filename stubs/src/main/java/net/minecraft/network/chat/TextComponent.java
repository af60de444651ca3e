package net.minecraft.network.chat;

// Stand-in of TextComponent (Minecraft 1.18.2): literal text.
public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    public String m_6111_() {
        return text;
    }
}
