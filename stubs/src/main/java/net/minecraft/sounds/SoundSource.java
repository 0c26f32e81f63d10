// Stand-in for Minecraft 1.18.2 (host program): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER("master"), BLOCKS("block"), HOSTILE("hostile"), NEUTRAL("neutral"), PLAYERS("player");

    private final String name;

    SoundSource(String name) { this.name = name; }

    public String m_12676_() { return name; }
}
