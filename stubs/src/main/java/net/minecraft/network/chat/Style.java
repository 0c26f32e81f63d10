// Stand-in for Minecraft 1.18.2 (host program): text style (colour; the mod styles nothing else).
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null);
    private final TextColor color;

    private Style(TextColor color) { this.color = color; }

    public TextColor m_131135_() { return color; }

    /**
     * Treats every format as a colour, unlike the host.
     */
    public Style m_131157_(ChatFormatting format) { return new Style(TextColor.m_131270_(format)); }

    /** This style over a parent: what this one leaves unset comes from the parent. */
    public Style m_131146_(Style parent) { return color == null ? parent : this; }

    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(s.color, color); }

    @Override public int hashCode() { return Objects.hashCode(color); }

    @Override public String toString() { return "Style{color=" + color + "}"; }
}
