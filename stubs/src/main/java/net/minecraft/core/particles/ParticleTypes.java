// Stand-in for Minecraft 1.18.2 (host program): the vanilla particle types the mod spawns.
package net.minecraft.core.particles;

/**
 * Unlike the host's particle types, these are not registered anywhere.
 */
public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("minecraft:block");
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>("minecraft:dust");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("minecraft:happy_villager");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("minecraft:portal");
    public static final SimpleParticleType f_123767_ = new SimpleParticleType("minecraft:totem_of_undying");
}
