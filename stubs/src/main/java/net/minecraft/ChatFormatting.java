// Stand-in for Minecraft 1.18.2 (host program): the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only twelve of Minecraft's colours; its formatting codes are absent.
     */
    DARK_BLUE('1', 0x0000AA), DARK_GREEN('2', 0x00AA00), DARK_AQUA('3', 0x00AAAA), GOLD('6', 0xFFAA00),
    GRAY('7', 0xAAAAAA), BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF), RED('c', 0xFF5555),
    LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF);

    private final char code;
    private final Integer color;

    ChatFormatting(char code, Integer color) {
        this.code = code;
        this.color = color;
    }

    public Integer m_126665_() { return color; }

    @Override public String toString() { return "\u00a7" + code; }
}
