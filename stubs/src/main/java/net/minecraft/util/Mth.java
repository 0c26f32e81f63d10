// Stand-in for Minecraft 1.18.2 (host program): maths helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; Minecraft reads a sine table.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }

    public static float m_14089_(float a) { return (float) Math.cos(a); }

    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static int m_14107_(double v) { return (int) Math.floor(v); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** A triangle wave of period p between -1 and 1. */
    public static float m_14156_(float x, float p) { return (Math.abs(x % p - p * 0.5F) - p * 0.25F) / (p * 0.25F); }
}
