package net.minecraft.network.chat;

import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

// Stand-in of MutableComponent (Minecraft 1.18.2): a component whose style and siblings can be changed.
public interface MutableComponent extends Component {
    MutableComponent m_6270_(Style style); // setStyle

    default MutableComponent m_130938_(UnaryOperator<Style> change) { // withStyle
        return m_6270_(change.apply(m_7383_()));
    }

    default MutableComponent m_130940_(ChatFormatting format) { // withStyle
        return m_6270_(m_7383_().m_131157_(format));
    }

    default MutableComponent m_130944_(ChatFormatting... formats) { // withStyle
        Style style = m_7383_();
        for (ChatFormatting format : formats) {
            style = style.m_131157_(format);
        }
        return m_6270_(style);
    }
}
