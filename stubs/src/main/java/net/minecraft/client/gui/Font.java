// Stand-in for Minecraft 1.18.2 (host program): draws text into the client's recorder (glyphs 6 pixels wide)
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** Host-internal: advance of every glyph, in GUI pixels. */
    public static final int GLYPH_WIDTH = 6;

    /** Draws without shadow; answers the x after the text. */
    public int m_92877_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        return draw("text", poseStack, text, x, y, color);
    }

    /** Draws with shadow; answers the x after the text. */
    public int m_92744_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        return draw("text_shadow", poseStack, text, x, y, color);
    }

    public int m_92724_(FormattedCharSequence text) {
        String s = string(text);
        // Every code point is 6 pixels wide, unlike Minecraft, whose glyph widths vary.
        return s.codePointCount(0, s.length()) * GLYPH_WIDTH;
    }

    private int draw(String kind, PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        int w = m_92724_(text);
        Screen.record(kind, poseStack, string(text), x, y, w, 9, 0, 0, color, null);
        return (int) x + w;
    }

    /** Host-internal: the plain string of a sequence. */
    public static String string(FormattedCharSequence text) {
        StringBuilder sb = new StringBuilder();
        text.accept((index, style, cp) -> { sb.appendCodePoint(cp); return true; });
        return sb.toString();
    }
}
