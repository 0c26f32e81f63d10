// Stand-in for Minecraft 1.18.2 (host program): rotation quaternion, backed by JOML
package com.mojang.math;

import org.joml.Quaternionf;

public final class Quaternion {
    public static final Quaternion f_80118_ = new Quaternion(0, 0, 0, 1);
    /** Host-internal: the JOML quaternion doing the maths. */
    public final Quaternionf q;

    public Quaternion(float x, float y, float z, float w) { q = new Quaternionf(x, y, z, w); }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        q = new Quaternionf().setAngleAxis(degrees ? Math.toRadians(angle) : angle, axis.m_122239_(), axis.m_122260_(), axis.m_122269_());
    }

    @Override public String toString() { return q.toString(); }
}
