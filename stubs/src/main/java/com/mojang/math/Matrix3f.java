// Stand-in for Minecraft 1.18.2 (host program): 3x3 (normal) matrix, backed by JOML
package com.mojang.math;

public final class Matrix3f {
    /** Host-internal: the JOML matrix doing the maths. */
    public final org.joml.Matrix3f m;

    public Matrix3f() { this(new org.joml.Matrix3f()); }

    public Matrix3f(org.joml.Matrix3f m) { this.m = m; }

    public Matrix3f m_8183_() { return new Matrix3f(new org.joml.Matrix3f(m)); }

    @Override public String toString() { return m.toString(); }
}
