// Stand-in for Minecraft 1.18.2 (host program): draws text into the client's recorder (glyphs 6 pixels wide)
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Vector4f;

public class Font {
    /** Host-internal: advance of every glyph, in GUI pixels. */
    public static final int GLYPH_WIDTH = 6;
    private final List<Minecraft.Drawn> out;

    /** Host-internal. */
    public Font(List<Minecraft.Drawn> out) { this.out = out; }

    /** Draws without shadow; answers the x after the text. */
    public int m_92877_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        return draw("text", poseStack, text, x, y, color);
    }

    /** Draws with shadow; answers the x after the text. */
    public int m_92744_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        return draw("text_shadow", poseStack, text, x, y, color);
    }

    public int m_92724_(FormattedCharSequence text) { return string(text).codePointCount(0, string(text).length()) * GLYPH_WIDTH; }

    private int draw(String kind, PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        Vector4f p = poseStack.m_85850_().m_85861_().m.transform(new Vector4f(x, y, 0, 1));
        int w = m_92724_(text);
        out.add(new Minecraft.Drawn(kind, null, string(text), p.x, p.y, w, 9, 0, 0, color, null));
        return (int) x + w;
    }

    /** Host-internal: the plain string of a sequence. */
    public static String string(FormattedCharSequence text) {
        StringBuilder sb = new StringBuilder();
        text.accept((index, style, cp) -> { sb.appendCodePoint(cp); return true; });
        return sb.toString();
    }
}
