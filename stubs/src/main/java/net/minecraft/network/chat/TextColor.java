// Stand-in for Minecraft 1.18.2 (host program): an RGB text colour.
package net.minecraft.network.chat;

import java.util.Locale;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * This never gives null here; the host answers null for a format that is not a colour.
     */
    public static TextColor m_131270_(ChatFormatting format) {
        return new TextColor(format.m_126665_(), format.name().toLowerCase(Locale.ROOT));
    }

    public int m_131265_() { return value; }

    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }

    @Override public int hashCode() { return value; }

    @Override public String toString() { return name; }
}
