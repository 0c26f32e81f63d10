// Stand-in for Minecraft 1.18.2 (host program): coloured dust particles.
package net.minecraft.core.particles;

public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(1.0F, 0.0F, 0.0F, 1.0F);
    private final float r, g, b, scale;

    public DustParticleOptions(float r, float g, float b, float scale) {
        this.r = r;
        this.g = g;
        this.b = b;
        // Stores the scale as given, whereas the host clamps it to between 0.01 and 4.
        this.scale = scale;
    }

    @Override public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.DUST; }

    @Override public String toString() { return ParticleTypes.DUST + " " + r + " " + g + " " + b + " " + scale; }
}
