// Stand-in for Minecraft 1.18.2 (host program): block materials (only air is used)
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material("air");

    private final String name;

    private Material(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
