// Stand-in for Minecraft 1.18.2 (host program): a thrown projectile: flies with drag and gravity until it hits an entity or a block
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    /** Starts just below the shooter's eyes. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    /** tick: the nearer of an entity crossed by this tick's path (boxes grown by 0.3) and the first non-air block on it (hit at the
     *  last point before it, sampled every 0.1) is hit;
     *  then the projectile moves, slows by 1% and falls by the gravity (0.03). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity owner = m_37282_();
        if (!leftOwner && (owner == null || !owner.m_142469_().m_82381_(m_142469_().m_82400_(1.0)))) leftOwner = true;
        Vec3 from = m_20182_(), d = m_20184_();
        HitResult hit = null;
        double best = 2;
        int steps = (int) Math.ceil(d.m_82553_() / 0.1);
        Vec3 last = from;
        for (int k = 0; k <= steps && hit == null; k++) {
            double t = steps == 0 ? 0 : (double) k / steps;
            Vec3 p = from.m_82549_(d.m_82490_(t));
            BlockPos bp = new BlockPos(p);
            // Any non-air block counts as solid here, unlike Minecraft, which clips against
            // collision shapes.
            if (!f_19853_.m_8055_(bp).m_60795_()) {
                hit = new BlockHitResult(last, facing(d), bp, k == 0);
                best = t;
            }
            last = p;
        }
        for (Entity e : f_19853_.m_45976_(Entity.class, m_142469_().m_82369_(d).m_82400_(1.0))) {
            if (!m_5603_(e)) continue;
            double t = clip(e.m_142469_().m_82400_(0.3), from, d);
            if (t >= 0 && t < best) {
                best = t;
                hit = new EntityHitResult(e, from.m_82549_(d.m_82490_(t)));
            }
        }
        if (hit != null) m_6532_(hit);
        m_6034_(from.f_82479_ + d.f_82479_, from.f_82480_ + d.f_82480_, from.f_82481_ + d.f_82481_);
        // Minecraft slows projectiles by 20% per tick in water; here it is always 1%.
        m_20334_(d.f_82479_ * 0.99, d.f_82480_ * 0.99 - (m_20068_() ? 0 : 0.03), d.f_82481_ * 0.99);
    }

    /** The block face met when moving along d. */
    private static Direction facing(Vec3 d) {
        double ax = Math.abs(d.f_82479_), ay = Math.abs(d.f_82480_), az = Math.abs(d.f_82481_);
        if (ay >= ax && ay >= az) return d.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return d.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        return d.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    /** Where (0..1 along d from a) the segment first enters the box, or -1. */
    private static double clip(AABB b, Vec3 a, Vec3 d) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_}, v = {d.f_82479_, d.f_82480_, d.f_82481_};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(v[i]) < 1.0E-9) {
                if (p[i] < lo[i] || p[i] > hi[i]) return -1;
                continue;
            }
            double u0 = (lo[i] - p[i]) / v[i], u1 = (hi[i] - p[i]) / v[i];
            t0 = Math.max(t0, Math.min(u0, u1));
            t1 = Math.min(t1, Math.max(u0, u1));
            if (t0 > t1) return -1;
        }
        return t0;
    }
}
