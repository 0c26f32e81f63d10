// Stand-in for Minecraft 1.18.2 (host program): sound state: event, source, volume, pitch, position, looping
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation f_119570_;
    protected final SoundSource f_119572_;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected double f_119575_, f_119576_, f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;

    /**
     * Keeps only the event's location; the host's constructor also sets an attenuation and a
     * relative flag, which this one lacks.
     */
    protected AbstractSoundInstance(SoundEvent event, SoundSource source) {
        f_119570_ = event.m_11660_();
        f_119572_ = source;
    }

    // Host-internal accessors.
    public ResourceLocation location() { return f_119570_; }
    public SoundSource source() { return f_119572_; }
    public float volume() { return f_119573_; }
    public float pitch() { return f_119574_; }
    public double x() { return f_119575_; }
    public double y() { return f_119576_; }
    public double z() { return f_119577_; }
    public boolean looping() { return f_119578_; }
}
