// Stand-in for Minecraft 1.18.2 (host program): a sound event, named by its location.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    public ResourceLocation m_11660_() { return location; }

    @Override public String toString() { return location.toString(); }
}
