// Stand-in for Minecraft 1.18.2 (host program): a text node with a style and child components.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSink;

public interface Component {
    /** Host-internal: this node's own text (translated for a TranslatableComponent), without siblings. */
    String m_6111_();

    Style m_7383_();

    List<Component> m_7360_();

    default String getString() {
        StringBuilder sb = new StringBuilder(m_6111_());
        m_7360_().forEach(c -> sb.append(c.getString()));
        return sb.toString();
    }

    default FormattedCharSequence m_7532_() { return sink -> visit(this, Style.f_131099_, sink, new int[1]); }

    private static boolean visit(Component c, Style parent, FormattedCharSink sink, int[] index) {
        Style style = c.m_7383_().m_131146_(parent);
        String text = c.m_6111_();
        for (int k = 0; k < text.length(); ) {
            int cp = text.codePointAt(k);
            if (!sink.accept(index[0]++, style, cp)) return false;
            k += Character.charCount(cp);
        }
        for (Component sibling : c.m_7360_()) {
            if (!visit(sibling, style, sink, index)) return false;
        }
        return true;
    }
}
