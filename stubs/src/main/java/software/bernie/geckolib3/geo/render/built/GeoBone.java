// Replacement for GeckoLib 3 (library): a bone read from a geo file (x mirrored, pixels to blocks), with its box-UV cubes.
package software.bernie.geckolib3.geo.render.built;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    // per face: corner indices (bit 0 = max x, bit 1 = max y, bit 2 = max z), then the normal; order N, S, E, W, up, down
    private static final int[][] FACES = {{1, 0, 2, 3, 0, 0, -1}, {4, 5, 7, 6, 0, 0, 1}, {5, 1, 3, 7, 1, 0, 0},
            {0, 4, 6, 2, -1, 0, 0}, {3, 2, 6, 7, 0, 1, 0}, {5, 4, 0, 1, 0, -1, 0}};

    public final String name;
    public final List<GeoBone> childBones = new ArrayList<>();
    public final float pivotX, pivotY, pivotZ;
    private final float initX, initY, initZ;
    private float rotationX, rotationY, rotationZ;
    private boolean hidden;
    // per cube: x0 y0 z0 x1 y1 z1 in blocks, then u0 v0 u1 v1 (0..1) for each face
    private final List<float[]> cubes = new ArrayList<>();

    public GeoBone(JsonObject json, float textureWidth, float textureHeight) {
        name = json.get("name").getAsString();
        float[] p = vec(json, "pivot"), r = vec(json, "rotation");
        pivotX = -p[0];
        pivotY = p[1];
        pivotZ = p[2];
        rotationX = initX = (float) Math.toRadians(-r[0]);
        rotationY = initY = (float) Math.toRadians(-r[1]);
        rotationZ = initZ = (float) Math.toRadians(r[2]);
        if (json.has("cubes")) {
            for (JsonElement e : json.getAsJsonArray("cubes")) {
                JsonObject c = e.getAsJsonObject();
                float[] o = vec(c, "origin"), s = vec(c, "size"), uv = {0, 0};
                // A per-face uv object is left at 0,0 in this stub; GeckoLib maps each face from
                // it.
                if (c.get("uv") instanceof JsonArray a) uv = new float[]{a.get(0).getAsFloat(), a.get(1).getAsFloat()};
                float u = uv[0], v = uv[1], w = s[0], h = s[1], d = s[2];
                // Cube rotation, pivot, inflate and mirror are not read here, unlike GeckoLib.
                float[] rects = {u + d, v + d, w, h, u + 2 * d + w, v + d, w, h, u, v + d, d, h,
                        u + d + w, v + d, d, h, u + d, v, w, d, u + d + w, v, w, d};
                float[] cube = new float[30];
                cube[0] = -(o[0] + w) / 16;
                cube[1] = o[1] / 16;
                cube[2] = o[2] / 16;
                cube[3] = -o[0] / 16;
                cube[4] = (o[1] + h) / 16;
                cube[5] = (o[2] + d) / 16;
                for (int f = 0; f < 6; f++) {
                    cube[6 + 4 * f] = rects[4 * f] / textureWidth;
                    cube[7 + 4 * f] = rects[4 * f + 1] / textureHeight;
                    cube[8 + 4 * f] = (rects[4 * f] + rects[4 * f + 2]) / textureWidth;
                    cube[9 + 4 * f] = (rects[4 * f + 1] + rects[4 * f + 3]) / textureHeight;
                }
                cubes.add(cube);
            }
        }
    }

    private static float[] vec(JsonObject json, String key) {
        float[] out = new float[3];
        if (json.get(key) instanceof JsonArray a) {
            for (int i = 0; i < 3; i++) out[i] = a.get(i).getAsFloat();
        }
        return out;
    }

    @Override public void setRotationX(float value) { rotationX = value; }

    @Override public void setRotationY(float value) { rotationY = value; }

    /** Host-internal: the rotations of the current frame, in radians. */
    public float getRotationX() { return rotationX; }

    public float getRotationY() { return rotationY; }

    @Override public boolean isHidden() { return hidden; }

    /** A hidden bone is drawn with none of its children. */
    @Override public void setHidden(boolean hidden) { this.hidden = hidden; }

    /** Host-internal: back to the rotation of the geo file, before a frame's animations. */
    public void resetRotation() {
        rotationX = initX;
        rotationY = initY;
        rotationZ = initZ;
    }

    /** Host-internal: rotates the pose around the pivot, Z then Y then X. */
    public void transform(PoseStack poseStack) {
        // Unlike GeckoLib, no bone position offset or scale is applied; bones only rotate.
        poseStack.m_85837_(pivotX / 16, pivotY / 16, pivotZ / 16);
        if (rotationZ != 0) poseStack.m_85845_(Vector3f.f_122227_.m_122240_((float) Math.toDegrees(rotationZ)));
        if (rotationY != 0) poseStack.m_85845_(Vector3f.f_122225_.m_122240_((float) Math.toDegrees(rotationY)));
        if (rotationX != 0) poseStack.m_85845_(Vector3f.f_122223_.m_122240_((float) Math.toDegrees(rotationX)));
        poseStack.m_85837_(-pivotX / 16, -pivotY / 16, -pivotZ / 16);
    }

    /** Host-internal: writes the bone's own cubes, four vertices per face. */
    public void draw(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        Matrix3f normal = poseStack.m_85850_().m_85864_();
        for (float[] c : cubes) {
            for (int f = 0; f < 6; f++) {
                int[] face = FACES[f];
                for (int k = 0; k < 4; k++) {
                    int i = face[k];
                    buffer.m_85982_(pose, c[(i & 1) * 3], c[1 + (i & 2) / 2 * 3], c[2 + (i & 4) / 4 * 3]).m_85950_(r, g, b, a)
                            .m_7421_(c[6 + 4 * f + (k == 1 || k == 2 ? 2 : 0)], c[7 + 4 * f + (k < 2 ? 2 : 0)])
                            .m_86008_(overlay).m_85969_(light).m_85977_(normal, face[4], face[5], face[6]).m_5752_();
                }
            }
        }
    }
}
