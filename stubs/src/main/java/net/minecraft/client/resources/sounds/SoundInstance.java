// Stand-in for Minecraft 1.18.2 (host program): a sound the client plays
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    /** False keeps the sound from starting. */
    default boolean m_7767_() { return true; }
}
