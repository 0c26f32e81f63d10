// Stand-in for Minecraft 1.18.2 (host program): an entity: position, motion, box, rotations, synched data, id/UUID, removal
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.entity.PartEntity;

public abstract class Entity {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public Level f_19853_;
    public int f_19797_, f_19802_;
    public boolean f_19794_, f_19861_, f_19862_, f_19863_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19859_, f_19860_;
    protected final Random f_19796_ = new Random();
    protected final SynchedEntityData f_19804_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = Vec3.f_82478_;
    private AABB box;
    private EntityDimensions dimensions;
    private RemovalReason removalReason;
    private Component customName;
    private boolean silent, noGravity, invisible, shiftKey;
    private int fireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        m_6034_(0, 0, 0);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<?> m_5654_();

    /** Forge hook, called by Level.m_7967_. */
    public void onAddedToWorld() { }

    /** tick (base part): remembers the old position and rotation, burns; far below the world (y < -128) it is discarded. */
    public void m_8119_() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        f_19859_ = yRot; f_19860_ = xRot;
        // The limit is -128 in every level here; Minecraft discards 64 below the level's minimum
        // build height, which is -64 in the nether and the end.
        if (y < -128) m_146870_();
        // Water never puts the fire out here, as it does in Minecraft.
        if (fireTicks > 0 && !f_19853_.m_5776_()) {
            if (m_5825_()) fireTicks = Math.max(0, fireTicks - 4);
            else {
                if (fireTicks % 20 == 0) m_6469_(DamageSource.f_19307_, 1.0F);
                fireTicks--;
            }
        }
    }

    // identity
    public EntityType<?> m_6095_() { return type; }
    public int m_142049_() { return id; }
    public UUID m_142081_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    /** Host-internal: a client copy takes its server entity's id. */
    public void setId(int id) { this.id = id; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public void m_7350_(EntityDataAccessor<?> key) { }

    // names
    public Component m_7755_() { return customName != null ? customName : new TranslatableComponent(type.m_20675_()); }
    public Component m_5446_() { return m_7755_(); }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_8077_() { return customName != null; }

    // position
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_142538_() { return new BlockPos(x, y, z); }
    public ChunkPos m_146902_() { return new ChunkPos((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }
    /** getOnPos: the block under the feet */
    public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        float w = dimensions.f_20377_ / 2;
        box = new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
    }

    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** moveTo: position and rotation, old values included */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_146922_(yRot); m_146926_(xRot);
        f_19859_ = yRot; f_19860_ = xRot;
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    /** getPosition(partialTick): between the old and the current position */
    public Vec3 m_20318_(float t) {
        return new Vec3(f_19854_ + (x - f_19854_) * t, f_19855_ + (y - f_19855_) * t, f_19856_ + (z - f_19856_) * t);
    }

    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    // size
    public AABB m_142469_() { return box; }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        m_6034_(x, y, z);
    }
    public float m_20192_() { return dimensions.f_20378_ * 0.85F; }
    public double m_20188_() { return y + m_20192_(); }
    public double m_20208_(double scale) { return x + m_20205_() * (2 * f_19796_.nextDouble() - 1) * scale; }
    public double m_20187_() { return y + m_20206_() * f_19796_.nextDouble(); }
    public double m_20262_(double scale) { return z + m_20205_() * (2 * f_19796_.nextDouble() - 1) * scale; }

    // rotation
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float v) { if (Float.isFinite(v)) yRot = v; }
    public void m_146926_(float v) { if (Float.isFinite(v)) xRot = v; }

    /** calculateViewVector(xRot, yRot) */
    protected final Vec3 m_20171_(float xRot, float yRot) {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    /** calculateUpVector(xRot, yRot) */
    protected final Vec3 m_20214_(float xRot, float yRot) { return m_20171_(xRot - 90.0F, yRot); }

    // motion
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double dx, double dy, double dz) { motion = new Vec3(dx, dy, dz); }
    public boolean m_20096_() { return f_19861_; }

    /** move, as the host collides: the step along Y, then along the longer of X and Z, then the other, each stops at the face of the first non-air block the box sweeps into; stopped axes are flagged and lose their motion. */
    public void m_6478_(MoverType mover, Vec3 d) {
        if (f_19794_) {
            m_6034_(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_);
            return;
        }
        // No step-up here: Minecraft lifts a colliding entity over ledges up to its maxUpStep, but
        // here any such ledge stops it.
        double dx = d.f_82479_, dy = d.f_82480_, dz = d.f_82481_;
        AABB b = box;
        boolean zFirst = Math.abs(dx) < Math.abs(dz);
        if (dy != 0) b = b.m_82386_(0, dy = collide(b, 1, dy), 0);
        if (zFirst && dz != 0) b = b.m_82386_(0, 0, dz = collide(b, 2, dz));
        if (dx != 0) b = b.m_82386_(dx = collide(b, 0, dx), 0, 0);
        if (!zFirst && dz != 0) dz = collide(b, 2, dz);
        m_6034_(x + dx, y + dy, z + dz);
        boolean cx = dx != d.f_82479_, cy = dy != d.f_82480_, cz = dz != d.f_82481_;
        f_19862_ = cx || cz;
        f_19863_ = cy;
        f_19861_ = cy && d.f_82480_ < 0;
        if (cx || cy || cz)
            motion = new Vec3(cx ? 0 : motion.f_82479_, cy ? 0 : motion.f_82480_, cz ? 0 : motion.f_82481_);
    }

    /** Host-internal Shapes.collide for full-cube blocks: the step d along axis (0 x, 1 y, 2 z), cut at the nearest block face ahead of the box (1.0E-7 tolerance). */
    private double collide(AABB b, int axis, double d) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        int[] from = new int[3], to = new int[3];
        for (int a = 0; a < 3; a++) {
            from[a] = (int) Math.floor(lo[a] + 1.0E-7);
            to[a] = (int) Math.floor(hi[a] - 1.0E-7);
        }
        boolean up = d > 0;
        if (up) { from[axis] = to[axis] + 1; to[axis] = (int) Math.floor(hi[axis] + d); }
        else { to[axis] = from[axis] - 1; from[axis] = (int) Math.floor(lo[axis] + d); }
        for (int i = from[0]; i <= to[0]; i++)
            for (int j = from[1]; j <= to[1]; j++)
                for (int k = from[2]; k <= to[2]; k++) {
                    if (f_19853_.m_8055_(new BlockPos(i, j, k)).m_60795_()) continue;
                    int c = axis == 0 ? i : axis == 1 ? j : k;
                    d = up ? Math.min(d, c - hi[axis]) : Math.max(d, c + 1 - lo[axis]);
                }
        return d;
    }

    // flags
    public boolean m_20067_() { return silent; }
    public boolean m_20068_() { return noGravity; }
    public boolean m_20145_() { return invisible; }
    public boolean m_6047_() { return shiftKey; }
    /** Host-internal setShiftKeyDown: the player crouches (true) or stands. */
    public void m_20260_(boolean down) { shiftKey = down; }
    public Entity m_20202_() { return null; }
    public boolean m_5825_() { return type.m_20672_(); }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public boolean m_6072_() { return true; }
    public boolean m_142079_() { return false; }
    public boolean m_203117_() { return true; }
    public boolean m_142391_() { return false; }
    public boolean isMultipartEntity() { return false; }
    public PartEntity<?>[] getParts() { return null; }

    // removal
    public boolean m_6084_() { return !m_146910_(); }
    public boolean m_146910_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    /**
     * Minecraft also has UNLOADED_TO_CHUNK and UNLOADED_WITH_PLAYER.
     */
    public enum RemovalReason { KILLED, DISCARDED, CHANGED_DIMENSION }

    /**
     * Forge's changeDimension with a teleporter that keeps the entity's place (ITeleporter): a copy made by the type
     * takes over this entity (restoreFrom: same UUID, data, place and rotations), stands still and joins dest; this one
     * is removed. Null when this one is removed already or not on a server level.
     */
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        if (!(f_19853_ instanceof ServerLevel) || m_146910_()) return null;
        // The teleporter is never called here; in Forge its getPortalInfo and placeEntity decide
        // where the copy lands.
        Entity copy = type.m_20615_(dest);
        if (copy != null) {
            copy.m_20361_(this);
            copy.m_20256_(Vec3.f_82478_);
            dest.m_7967_(copy);
        }
        m_142687_(RemovalReason.CHANGED_DIMENSION);
        return copy;
    }

    /** restoreFrom: takes over another entity's identity, place and saved data. */
    public void m_20361_(Entity o) {
        CompoundTag tag = new CompoundTag();
        o.m_7380_(tag);
        uuid = o.uuid;
        customName = o.customName;
        m_7678_(o.x, o.y, o.z, o.yRot, o.xRot);
        motion = o.motion;
        fireTicks = o.fireTicks;
        m_7378_(tag);
    }

    /** Host-internal: a client copy takes the server entity's position, rotations, motion, name, flags and synched data. */
    public void follow(Entity o) {
        m_6034_(o.x, o.y, o.z);
        yRot = o.yRot; xRot = o.xRot; motion = o.motion;
        customName = o.customName; silent = o.silent; noGravity = o.noGravity; invisible = o.invisible;
        f_19804_.follow(o.f_19804_);
    }

    /** Host-internal saveWithoutId, as a chunk saves the entity: place, rotation, UUID and custom name, then its own data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // These keys differ from Minecraft's, which saves Pos, Motion and Rotation lists, fire,
        // air and flags, and the custom name as JSON.
        tag.m_128347_("X", x); tag.m_128347_("Y", y); tag.m_128347_("Z", z);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    /** Host-internal load, as a chunk loads an entity its type made: what m_20240_ wrote; head and body turn to the yaw. */
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) customName = new TextComponent(tag.m_128461_("CustomName"));
        if (this instanceof LivingEntity l) { l.m_5616_(yRot); l.m_5618_(yRot); }
        m_7378_(tag);
    }

    // interaction and events
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_7822_(byte id) { }
    public void m_6352_(Component message, UUID sender) { }
    protected void m_19970_(LivingEntity attacker, Entity target) { }
    protected void m_7355_(BlockPos pos, BlockState state) { }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + ", " + String.format("%.2f, %.2f, %.2f", x, y, z) + (m_146910_() ? ", " + removalReason : "") + "]";
    }
}
