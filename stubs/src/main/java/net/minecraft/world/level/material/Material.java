// Stand-in for Minecraft 1.18.2 (host program): block materials (air, and stone for the host's stone)
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material("air");
    /** Host-internal: the material of Blocks.f_50069_. */
    public static final Material f_76278_ = new Material("stone");

    private final String name;

    private Material(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
