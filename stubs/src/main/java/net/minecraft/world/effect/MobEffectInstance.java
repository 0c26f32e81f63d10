// Stand-in for Minecraft 1.18.2 (host program): an effect with its remaining duration and amplifier
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;

    /** ambient, visible and showIcon only change how the effect is drawn, which is not rebuilt. */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance o) { this(o.effect, o.duration, o.amplifier, false, false, false); }

    public MobEffect m_19544_() { return effect; }
    public int m_19564_() { return amplifier; }

    /** update: a stronger level replaces this one; the same level keeps the longer duration. True when changed. */
    public boolean m_19558_(MobEffectInstance o) {
        // A weaker, longer effect is dropped here; Minecraft keeps it hidden for later.
        if (o.amplifier > amplifier || (o.amplifier == amplifier && o.duration > duration)) {
            amplifier = o.amplifier;
            duration = o.duration;
            return true;
        }
        return false;
    }

    /** tick: runs the effect and counts down; false once the duration has run out. */
    public boolean m_19552_(LivingEntity entity) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    @Override public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
