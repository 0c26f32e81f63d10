// Stand-in for Minecraft 1.18.2 (host program): keeps and ticks the client's sounds (no playback)
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<TickableSoundInstance> queued = new ArrayList<>();
    private final List<TickableSoundInstance> playing = new ArrayList<>();

    /** Starts on the next tick, when the sound can play then. */
    public void m_120372_(TickableSoundInstance sound) { queued.add(sound); }

    /** Host-internal: starts queued sounds that can play (others are dropped), ticks the playing ones, drops stopped ones. */
    public void tick() {
        for (TickableSoundInstance s : new ArrayList<>(queued)) if (s.m_7767_()) playing.add(s);
        queued.clear();
        for (TickableSoundInstance s : new ArrayList<>(playing)) if (!s.m_7801_()) s.m_7788_();
        playing.removeIf(TickableSoundInstance::m_7801_);
    }

    /** Host-internal: the sounds started and not stopped. */
    public List<TickableSoundInstance> playing() { return Collections.unmodifiableList(playing); }
}
