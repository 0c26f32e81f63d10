/*
 * A short-lived flame projectile. On the server, each tick it finds living entities within 2.2 on
 * every side of its box, damages those that qualify, calls m_7311_(1000) on them, and slows by 2%
 * for each target struck. It also drifts with drag and a small downward pull until f_19797_
 * reaches 12. On the client it instead places an LGG_LIGHT block every fourth tick. Its box grows
 * with f_19797_ through m_6972_, and callers aim it with shoot or shootFromRotation and may switch
 * it to magic damage with setMagic.
 */
package quaroren.lategamegolems.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

public class FlameEntity extends Entity {

    /**
     * All three synced values are registered in m_8097_ with defaults 0, 0 and false. SIZE is
     * rewritten from f_19797_ every server tick, while the variant and MAGIC change only through
     * setTypeVariant and setMagic.
     */
    public static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.m_135353_(FlameEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(FlameEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> MAGIC = SynchedEntityData.m_135353_(FlameEntity.class, EntityDataSerializers.f_135035_);

    public FlameEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(SIZE, 0);
        this.m_20088_().m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.m_20088_().m_135372_(MAGIC, false);
    }

    /**
     * Neither this method nor m_7380_ touches the tag, so SIZE, the variant and MAGIC are not
     * carried in it.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {

    }

    @Override
    protected void m_7380_(CompoundTag tag) {

    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Calls m_6210_ for every key, not just SIZE, before the superclass handling, so any
        // synced change makes m_6972_ run again.
        this.m_6210_();
        super.m_7350_(key);
    }

    /**
     * This is a one-way switch: nothing in this class sets MAGIC back to false, so the flame stays
     * on the magic damage path for the rest of its run.
     */
    public void setMagic() {
        this.m_20088_().m_135381_(MAGIC, true);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Size grows with the cube of f_19797_ + 1 and is the same for width and height. At 0 it
        // is 0.1 + 1 * 0.0005 = 0.1005, at 11 it is 0.1 + 1728 * 0.0005 = 0.964, and at 12 it is
        // 0.1 + 2197 * 0.0005 = 1.1985.
        float f = 0.1F + ((this.f_19797_ + 1) * (this.f_19797_ + 1) * (this.f_19797_ + 1) * 0.0005F);
        return EntityDimensions.m_20395_(f, f);
    }

    @Override
    public void m_8119_() {
        if (!this.f_19853_.m_5776_()) {
            Vec3 vec3 = this.m_20184_();
            // Each part below must meet this same inflated box. Every branch a target enters
            // scales vec3 by 0.98 again, so three struck targets leave 0.98^3 ≈ 0.941 of the speed
            // before the final drag.
            List<LivingEntity> targets = this.f_19853_.m_45976_(LivingEntity.class, m_142469_().m_82400_(2.2f));
            for (LivingEntity target : targets) {
                // Handles multipart targets other than the dragon. Each part whose box meets the
                // search box is hit separately, which the zeroed f_19802_ allows within one tick.
                // Golems, villagers and players are not excluded in this branch.
                if (target.isMultipartEntity() && target.getParts() != null && !(target instanceof EnderDragon)) {
                    // Clear the hurt cooldown so every part can take damage this tick
                    int hurtTimerSwap = target.f_19802_;
                    target.f_19802_ = 0;
                    for (PartEntity<?> part : target.getParts()) {
                        if (part.m_142469_().m_82381_(this.m_142469_().m_82400_(2.2f))) {
                            if (this.m_20088_().m_135370_(MAGIC)) {
                                // Magic damage falls by 0.0158 per tick: 0.275 at tick 0 and 0.275
                                // - 12 * 0.0158 = 0.0854 at tick 12. Unlike the plain path, it
                                // does not check the target's m_5825_.
                                part.m_6469_(new IndirectEntityDamageSource("lgg_magic_flamer", this, this).m_19380_(), 0.275F - (this.f_19797_ * 0.0158f));
                            }
                            else if (!target.m_5825_()) {
                                // Plain damage falls by about 1/60 per tick: 0.25 at tick 0 and
                                // 0.25 - 12 * 0.016667 ≈ 0.05 at tick 12, so it stays positive for
                                // the flame's whole run.
                                part.m_6469_(new IndirectEntityDamageSource("lgg_flamer", this, this).m_19380_().m_19383_(), 0.25F - (this.f_19797_ * 16.667e-3f));
                            }
                        }
                    }

                    // m_7311_(1000) is applied whether or not any part was hit. Restoring the
                    // saved f_19802_ undoes the cooldown clear.
                    target.m_7311_(1000);
                    target.f_19802_ = hurtTimerSwap;
                    vec3 = vec3.m_82490_(0.98f);
                }

                // The dragon gets its own branch. Unlike the branch above, it reads getParts()
                // without a null check, and its magic source adds m_19375_ after m_19380_.
                if (target instanceof EnderDragon) {
                    int hurtTimerSwap = target.f_19802_;
                    target.f_19802_ = 0;
                    for (PartEntity<?> part : target.getParts()) {
                        if (part.m_142469_().m_82381_(this.m_142469_().m_82400_(2.2f))) {
                            if (this.m_20088_().m_135370_(MAGIC)) {
                                part.m_6469_(new IndirectEntityDamageSource("lgg_magic_flamer", this, this).m_19380_().m_19375_(),
                                        0.275F - (this.f_19797_ * 0.0158f));
                            }
                            else if (!target.m_5825_()) {
                                part.m_6469_(new IndirectEntityDamageSource("lgg_flamer", this, this).m_19380_().m_19383_(), 0.25F - (this.f_19797_ * 16.667e-3f));
                            }
                        }
                    }

                    target.m_7311_(1000);
                    target.f_19802_ = hurtTimerSwap;
                    vec3 = vec3.m_82490_(0.98f);
                }
                
                // Non-multipart targets are hit once as a whole. Any AbstractGolem, Villager or
                // Player among them is left untouched: no damage, no m_7311_ and no slowdown.
                if (!(target instanceof AbstractGolem) && !(target instanceof Villager) && !(target instanceof Player) && !target.isMultipartEntity()) {
                    int hurtTimerSwap = target.f_19802_;
                    target.f_19802_ = 0;
                    if (this.m_20088_().m_135370_(MAGIC)) {
                        target.m_6469_(new IndirectEntityDamageSource("lgg_magic_flamer", this, this).m_19380_(),
                                0.275F - (this.f_19797_ * 0.0158f));
                    }
                    else if (!target.m_5825_()) {
                        target.m_6469_(new IndirectEntityDamageSource("lgg_flamer", this, this).m_19380_().m_19383_(), 0.25F - (this.f_19797_ * 16.667e-3f));
                    }

                    target.m_7311_(1000);
                    target.f_19802_ = hurtTimerSwap;
                    vec3 = vec3.m_82490_(0.98f);
                }
            }

            // SIZE mirrors f_19797_, so the value changes every tick and reaches m_7350_. Damage
            // is still dealt on the tick where f_19797_ reaches 12, before m_146870_ is called.
            this.m_20088_().m_135381_(SIZE, this.f_19797_);
            if (this.f_19797_ >= 12) {
                this.m_146870_();
            }

            // Horizontal speed keeps 98% and vertical speed keeps 96% minus 0.005. For example,
            // (1, 0, 0) with one struck target becomes (0.98, 0, 0), then (0.9604, -0.005, 0)
            // before m_6478_ moves by it.
            this.m_20334_(vec3.f_82479_ * 0.98f, vec3.f_82480_ * 0.96f - 0.005f, vec3.f_82481_ * 0.98f);
            this.m_6478_(MoverType.SELF, this.m_20184_());
        }
        else {
            // Place a light block at the flame's position every few ticks on the client
            if (this.f_19797_ % 4 == 0) {
                // The cast holds because this branch is the else of the m_5776_ check.
                ClientLevel clientLevel = (ClientLevel) this.f_19853_;
                if (clientLevel.m_46859_(this.m_142538_())) {
                    clientLevel.m_6933_(this.m_142538_(), Registration.LGG_LIGHT.get().m_49966_(), 2, 2);
                }
            }
        }

        super.m_8119_();
    }

    public void shoot(double x, double y, double z, float scale) {
        // Only the direction of (x, y, z) matters because it is normalized and then scaled, so (3,
        // 0, 4) with scale 2 gives (1.2, 0, 1.6). The angles come from m_14136_ on (x, z) and on
        // (y, horizontal length), converted from radians to degrees.
        Vec3 vec3 = (new Vec3(x, y, z)).m_82541_().m_82490_(scale);
        this.m_20256_(vec3);
        double horizontalDistance = vec3.m_165924_();
        this.m_146922_((float)(Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vec3.f_82480_, horizontalDistance) * (180F / (float)Math.PI)));
        // Copying the new angles into f_19859_ and f_19860_ makes the current and previous
        // rotations equal right after aiming.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    public void shootFromRotation(Entity entity, float rotationPitch, float rotationYaw, float rotOffset, float scale) {
        // Degrees become a direction: yaw 0 with pitch 0 gives (0, 0, 1), and yaw 90 with pitch 0
        // gives (-1, 0, 0). rotOffset shifts only the vertical term, so x and z still use the
        // unshifted pitch.
        float x = -Mth.m_14031_(rotationYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(rotationPitch * ((float)Math.PI / 180F));
        float y = -Mth.m_14031_((rotationPitch + rotOffset) * ((float)Math.PI / 180F));
        float z = Mth.m_14089_(rotationYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(rotationPitch * ((float)Math.PI / 180F));
        this.shoot(x, y, z, scale);
        Vec3 vec3 = entity.m_20184_();
        // The shooter's motion is added on top of the aimed velocity, with its vertical part
        // dropped when entity.m_20096_() is true.
        this.m_20256_(this.m_20184_().m_82520_(vec3.f_82479_, entity.m_20096_() ? 0.0D : vec3.f_82480_, vec3.f_82481_));
    }

    public void setTypeVariant(int typeVariantIn) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, typeVariantIn);
    }

    private int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public FlameEntity.Variant getVariant() {
        // Masking with 255 keeps the value non-negative before byId's modulo. For example, 9 gives
        // TYPE2, 300 gives 44 and 44 % 8 = 4 (TYPE5), and -1 gives 255 % 8 = 7 (TYPE8).
        return FlameEntity.Variant.byId(this.getTypeVariant() & 255);
    }

    public static enum Variant {
        TYPE1(0),
        TYPE2(1),
        TYPE3(2),
        TYPE4(3),
        TYPE5(4),
        TYPE6(5),
        TYPE7(6),
        TYPE8(7);

        /**
         * Sorting by id makes each index equal its id, since the ids run 0 to 7 without gaps.
         */
        private static final FlameEntity.Variant[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(FlameEntity.Variant::getId))
                .toArray(Variant[]::new);
        private final int id;

        Variant(int typeIn) {
            this.id = typeIn;
        }

        public int getId() {
            return this.id;
        }

        public static FlameEntity.Variant byId(int id) {
            // Ids of 8 and above wrap by modulo. A negative id would give a negative index and an
            // exception, which getVariant's mask rules out.
            return BY_ID[id % BY_ID.length];
        }
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
