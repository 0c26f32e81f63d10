// Stand-in for Minecraft 1.18.2 (host program): stack of pose and normal matrices
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85837_(double x, double y, double z) { stack.getLast().pose.m.translate((float) x, (float) y, (float) z); }

    public void m_85841_(float x, float y, float z) {
        Pose p = stack.getLast();
        p.pose.m.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) p.normal.m.scale(-1);
        } else {
            // Inverse scale for normals, kept at unit determinant.
            float k = (float) Math.cbrt(x * y * z);
            p.normal.m.scale(k / x, k / y, k / z);
        }
    }

    public void m_85845_(Quaternion rotation) {
        Pose p = stack.getLast();
        p.pose.m.rotate(rotation.q);
        p.normal.m.rotate(rotation.q);
    }

    public void m_85836_() {
        Pose p = stack.getLast();
        stack.addLast(new Pose(p.pose.m_27658_(), p.normal.m_8183_()));
    }

    public void m_85849_() {
        // Minecraft's popPose removes even the base pose and only fails when the stack is next
        // used; this stub throws here instead.
        if (stack.size() == 1) throw new IllegalStateException("PoseStack popped below its base");
        stack.removeLast();
    }

    public Pose m_85850_() { return stack.getLast(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_85861_() { return pose; }
        public Matrix3f m_85864_() { return normal; }
    }
}
