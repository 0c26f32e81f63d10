// Stand-in for Minecraft 1.18.2 (host program): float 3-vector and the unit axes
package com.mojang.math;

public final class Vector3f {
    public static final Vector3f f_122222_ = new Vector3f(-1, 0, 0), f_122223_ = new Vector3f(1, 0, 0),
            f_122225_ = new Vector3f(0, 1, 0), f_122227_ = new Vector3f(0, 0, 1);
    /**
     * Immutable here; Minecraft's Vector3f is mutable.
     */
    private final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public float m_122239_() { return x; }
    public float m_122260_() { return y; }
    public float m_122269_() { return z; }

    /** Rotation about this axis by degrees. */
    public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }

    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
