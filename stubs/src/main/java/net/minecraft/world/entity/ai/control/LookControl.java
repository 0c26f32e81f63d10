// Stand-in for Minecraft 1.18.2 (host program): turns a mob's head towards a wanted point
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    private boolean wanted;
    private double x, y, z;
    private float yMax, xMax;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
        set(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRot, xMaxRot);
    }

    /**
     * The game takes these turn limits from the mob; here they are fixed at its defaults.
     */
    public void m_24946_(double x, double y, double z) { set(x, y, z, 10F, 40F); }

    private void set(double x, double y, double z, float yMaxRot, float xMaxRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yMax = yMaxRot;
        this.xMax = xMaxRot;
        this.wanted = true;
    }

    /** Host-internal, once per server tick: turns head yaw (f_20885_) and pitch by at most the set steps; asked anew each tick. */
    public void tick() {
        if (!wanted) return;
        wanted = false;
        Mob mob = f_24937_;
        double dx = x - mob.m_20185_(), dy = y - mob.m_20188_(), dz = z - mob.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        mob.f_20885_ = turn(mob.f_20885_, yaw, yMax);
        mob.m_146926_(turn(mob.m_146909_(), pitch, xMax));
    }

    private static float turn(float from, float to, float max) {
        float d = ((to - from) % 360F + 540F) % 360F - 180F;
        return from + Math.max(-max, Math.min(max, d));
    }
}
