// Stand-in for Minecraft 1.18.2 (host program): what vertices are written into
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_7122_(int u, int v);
    VertexConsumer m_7120_(int u, int v);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();

    default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return m_6122_((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255));
    }

    /** Packed overlay coordinates (u in the low 16 bits, v in the high). */
    default VertexConsumer m_86008_(int packed) { return m_7122_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }

    /** Packed light (block light in the low 16 bits, sky light in the high). */
    default VertexConsumer m_85969_(int packed) { return m_7120_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }

    default VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) {
        Vector4f v = pose.m.transform(new Vector4f(x, y, z, 1));
        return m_5483_(v.x, v.y, v.z);
    }

    default VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z) {
        Vector3f n = normal.m.transform(new Vector3f(x, y, z));
        return m_5601_(n.x, n.y, n.z);
    }
}
