// Stand-in for Minecraft 1.18.2 (host program): what a particle spawn carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
