// Stand-in for Minecraft 1.18.2 (host program): 4x4 matrix, backed by JOML
package com.mojang.math;

public final class Matrix4f {
    /** Host-internal: the JOML matrix doing the maths. */
    public final org.joml.Matrix4f m;

    public Matrix4f() { this(new org.joml.Matrix4f()); }

    public Matrix4f(org.joml.Matrix4f m) { this.m = m; }

    public Matrix4f m_27658_() { return new Matrix4f(new org.joml.Matrix4f(m)); }

    @Override public String toString() { return m.toString(); }
}
