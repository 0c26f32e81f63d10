// Stand-in for Minecraft 1.18.2 (host program): a projectile with an owner, shot along a rotation, told what it hit
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    protected boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_37282_() { return owner; }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { }
    @Override protected void m_7380_(CompoundTag tag) { }
    @Override public Packet<?> m_5654_() { return null; }

    /** shoot: along (x, y, z) at the velocity, spread by gaussian * 0.0075 * inaccuracy; faces the way it flies. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.nextGaussian() * 0.0075 * inaccuracy,
                f_19796_.nextGaussian() * 0.0075 * inaccuracy, f_19796_.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, v.m_165924_())));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /** shootFromRotation: the direction of (xRot + zOffset for the height, yRot), plus the shooter's motion (not its vertical one on the ground). */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        m_6686_(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(xRot + zOffset)), Math.cos(w) * Math.cos(p), velocity, inaccuracy);
        Vec3 m = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0 : m.f_82480_, m.f_82481_));
    }

    /** onHit */
    protected void m_6532_(HitResult hit) { }

    /** canHitEntity: living, alive, not another projectile, and not the owner until it has been left. */
    protected boolean m_5603_(Entity e) {
        // Minecraft accepts any pickable, non-spectator entity, not only living ones, and also
        // spares whatever the owner rides with.
        return e != this && e instanceof LivingEntity && e.m_6084_() && (leftOwner || e != owner);
    }
}
