// Stand-in for Minecraft 1.18.2 (host program): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Only NEUTRAL here; Minecraft has more categories.
     */
    NEUTRAL
}
