// Stand-in for Minecraft 1.18.2 (host program): a ticked sound that can be stopped for good
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source) { super(event, source); }

    public boolean m_7801_() { return stopped; }

    protected final void m_119609_() { stopped = true; f_119578_ = false; }
}
