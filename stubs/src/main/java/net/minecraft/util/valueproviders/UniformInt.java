// Stand-in for Minecraft 1.18.2 (host program): a uniform int range, both ends included.
package net.minecraft.util.valueproviders;

import java.util.Random;

public class UniformInt {
    private final int min, max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt m_146622_(int min, int max) {
        if (max < min) throw new IllegalArgumentException("Max must be at least min");
        return new UniformInt(min, max);
    }

    public int m_142270_(Random random) { return min + random.nextInt(max - min + 1); }

    @Override public String toString() { return "[" + min + "-" + max + "]"; }
}
