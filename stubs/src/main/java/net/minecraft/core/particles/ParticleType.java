// Stand-in for Minecraft 1.18.2 (host program): a particle type, named by its id.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String name;

    public ParticleType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
