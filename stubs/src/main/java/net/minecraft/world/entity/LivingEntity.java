// Stand-in for Minecraft 1.18.2 (host program): an entity with health, attributes, effects, equipment, hurt and death
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final CombatTracker combatTracker = new CombatTracker(this);
    public float f_20883_, f_20884_, f_20885_;
    public int f_20919_;
    protected boolean f_20890_;
    protected float f_20898_;
    private float health;
    private DamageSource lastDamageSource;
    private int lastDamageStamp, lastHurtByMobStamp;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override protected void m_8097_() { }
    /**
     * getAddEntityPacket gives null in this stub, whereas the host returns a mob spawn packet.
     */
    @Override public Packet<?> m_5654_() { return null; }

    /**
     * Only Health and Attributes are saved here, while the host also saves active effects,
     * absorption, hurt and death times and more.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        tag.m_128365_("Attributes", attributes.m_22180_());
    }

    /** Attributes (with their modifiers) before health, so the health is bounded by the loaded maximum. */
    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Attributes") && !f_19853_.m_5776_()) attributes.m_22168_(tag.m_128437_("Attributes", 10));
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }

    /** restoreFrom: also attribute bases, effects, body rotation and health. */
    @Override
    public void m_20361_(Entity o) {
        super.m_20361_(o);
        if (!(o instanceof LivingEntity l)) return;
        for (Attribute a : Attributes.ALL) {
            AttributeInstance from = l.m_21051_(a), to = m_21051_(a);
            if (from != null && to != null) to.m_22100_(from.m_22115_());
        }
        l.effects.values().forEach(e -> m_7292_(new MobEffectInstance(e)));
        f_20883_ = f_20884_ = l.f_20883_;
        f_20885_ = l.f_20885_;
        m_21153_(l.health);
    }

    /** Host-internal: a client copy also takes attribute bases and modifiers, health and body/head rotations. */
    @Override
    public void follow(Entity o) {
        if (o instanceof LivingEntity l) {
            attributes.follow(l.attributes);
            health = l.health;
            f_20883_ = l.f_20883_; f_20885_ = l.f_20885_;
        }
        super.follow(o);
    }

    // attributes and health
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_146910_() && health > 0; }
    public Random m_21187_() { return f_19796_; }
    public CombatTracker m_21231_() { return combatTracker; }
    /** getLastDamageSource: remembered for 40 ticks */
    public DamageSource m_21225_() { return f_19797_ - lastDamageStamp > 40 ? null : lastDamageSource; }
    public LivingEntity m_142581_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobStamp; }
    public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobStamp = f_19797_; }
    public int m_21252_() { return 0; }

    // effects
    public boolean m_7292_(MobEffectInstance e) {
        // There is no canBeAffected check, so effects the host would refuse, such as poison on
        // undead mobs, are still added.
        MobEffectInstance old = effects.get(e.m_19544_());
        if (old == null) effects.put(e.m_19544_(), e);
        else if (!old.m_19558_(e)) return false;
        e.m_19544_().m_6385_(this, effects.get(e.m_19544_()).m_19564_());
        return true;
    }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    /** onEffectRemoved */
    protected void m_7285_(MobEffectInstance e) { e.m_19544_().m_6386_(this); }

    // equipment
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    // rotation
    public void m_5618_(float v) { f_20883_ = v; }
    public void m_5616_(float v) { f_20885_ = v; }
    public float m_6080_() { return f_20885_; }

    // ticking
    @Override
    public void m_8119_() {
        super.m_8119_();
        f_20884_ = f_20883_;
        if (f_19802_ > 0) f_19802_--;
        // The host removes a dead entity after 20 death ticks only on the server, after
        // broadcasting event 60; this stub removes it on either side.
        if (m_21224_() && ++f_20919_ >= 20) m_142687_(RemovalReason.KILLED);
        if (!f_19853_.m_5776_()) {
            for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
                MobEffectInstance e = it.next();
                if (!e.m_19552_(this)) {
                    it.remove();
                    m_7285_(e);
                }
            }
        }
        m_8107_();
    }

    /** aiStep: server AI while alive, then the motion is moved and slowed (no gravity here); touching living entities are pushed. */
    public void m_8107_() {
        if (!f_19853_.m_5776_() && health > 0) m_6140_();
        m_21074_(Vec3.f_82478_, 0.91F);
        Vec3 m = m_20184_();
        m_20334_(m.f_82479_ * 0.91, m.f_82480_ * 0.98, m.f_82481_ * 0.91);
        if (!f_19853_.m_5776_() && !f_19794_)
            for (LivingEntity e : f_19853_.m_45976_(LivingEntity.class, m_142469_()))
                if (e != this) m_7324_(e);
    }

    /** serverAiStep */
    protected void m_6140_() { }

    /** handleRelativeFrictionAndCalculateMovement: the input, turned by the body yaw, is added to the motion, which is then moved. */
    public Vec3 m_21074_(Vec3 input, float slipperiness) {
        if (input.m_82556_() > 1.0E-7) {
            double s = Math.sin(Math.toRadians(m_146908_())), c = Math.cos(Math.toRadians(m_146908_()));
            m_20256_(m_20184_().m_82520_(input.f_82479_ * c - input.f_82481_ * s, input.f_82480_, input.f_82481_ * c + input.f_82479_ * s));
        }
        m_6478_(MoverType.SELF, m_20184_());
        return m_20184_();
    }

    /** doPush: both entities move apart a little. */
    protected void m_7324_(Entity e) {
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_(), d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        double f = Math.min(1.0, 1.0 / d) * 0.05 / d;
        m_20256_(m_20184_().m_82520_(-dx * f, 0, -dz * f));
        e.m_20256_(e.m_20184_().m_82520_(dx * f, 0, dz * f));
    }

    public boolean m_6040_() { return false; }
    protected boolean m_6129_() { return true; }

    // combat
    public boolean m_6549_(EntityType<?> type) { return type != EntityType.f_20453_; }
    public boolean m_6779_(LivingEntity t) { return t.m_6084_() && !(t instanceof Player p && p.m_150110_().f_35934_); }
    public boolean m_21040_(LivingEntity t, TargetingConditions c) { return c.m_26885_(this, t); }
    public boolean m_7327_(Entity target) { return false; }

    /** hurt: ignored on the client, when dead, or for fire under fire resistance; lowered by armour (m_21161_). While f_19802_ is above 10 only what the hit has beyond the last one (f_20898_) is taken, without knockback. Only a source with an entity (m_7639_) knocks back; a fresh deadly hit plays the death sound (m_5592_). */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the host under Forge, no LivingAttackEvent, LivingHurtEvent or LivingDamageEvent
        // is posted, and shields, absorption, the resistance effect, protection enchantments and
        // the totem of undying play no part.
        if (f_19853_.m_5776_() || m_146910_() || health <= 0) return false;
        if (source.m_19384_() && m_21023_(MobEffects.f_19607_)) return false;
        boolean fresh = f_19802_ <= 10;
        if (!fresh && amount <= f_20898_) return false;
        m_21153_(health - m_21161_(source, fresh ? amount : amount - f_20898_));
        f_20898_ = amount;
        if (fresh) f_19802_ = 20;
        lastDamageSource = source;
        lastDamageStamp = f_19797_;
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity l && l != this) m_6703_(l);
        double dx = (f_19796_.nextDouble() - f_19796_.nextDouble()) * 0.01, dz = (f_19796_.nextDouble() - f_19796_.nextDouble()) * 0.01;
        if (attacker != null && attacker != this) {
            dx = attacker.m_20185_() - m_20185_();
            dz = attacker.m_20189_() - m_20189_();
        }
        if (fresh && attacker != null) m_147240_(0.4, dx, dz);
        if (m_21224_()) {
            SoundEvent s = m_5592_();
            if (fresh && s != null) m_5496_(s, 1.0F, 1.0F + (f_19796_.nextFloat() - f_19796_.nextFloat()) * 0.2F);
            m_6667_(source);
        } else if (fresh) m_6677_(source);
        return true;
    }

    /** getDeathSound: played by a fresh deadly hit (none unless overridden). */
    protected SoundEvent m_5592_() { return null; }

    /** getDamageAfterArmorAbsorb: unless the source bypasses armour, lowered by the whole armour points and the toughness as the host's CombatRules does. */
    protected float m_21161_(DamageSource source, float amount) {
        // Worn armour is not damaged here, unlike the host.
        if (source.m_19376_()) return amount;
        float armor = Mth.m_14107_(m_21133_(Attributes.f_22284_)), f = 2.0F + (float) m_21133_(Attributes.f_22285_) / 4.0F;
        return amount * (1.0F - Math.min(20.0F, Math.max(armor * 0.2F, armor - amount / f)) / 25.0F);
    }

    /** knockback: posts LivingKnockBackEvent and applies what it leaves, less the knockback resistance. */
    public void m_147240_(double strength, double dx, double dz) {
        LivingKnockBackEvent e = new LivingKnockBackEvent(this, (float) strength, dx, dz);
        // The host returns at once when this event is cancelled; the stub ignores cancellation and
        // only reads the strength and ratios.
        MinecraftForge.EVENT_BUS.post(e);
        AttributeInstance res = m_21051_(Attributes.f_22278_);
        double s = e.getStrength() * (1 - (res == null ? 0 : res.m_22135_()));
        if (s <= 0 || e.getRatioX() * e.getRatioX() + e.getRatioZ() * e.getRatioZ() < 1.0E-10) return;
        Vec3 m = m_20184_(), d = new Vec3(e.getRatioX(), 0, e.getRatioZ()).m_82541_().m_82490_(s);
        m_20334_(m.f_82479_ / 2 - d.f_82479_, f_19861_ ? Math.min(0.4, m.f_82480_ / 2 + s) : m.f_82480_, m.f_82481_ / 2 - d.f_82481_);
    }

    /** handleEntityEvent: 3 (death, as sent by the server) makes this copy die too. */
    @Override
    public void m_7822_(byte id) {
        // The host also plays the death sound for 3, handles other ids such as hurt and shield
        // events and passes the rest to the superclass; here every other id is ignored.
        if (id == 3) {
            m_21153_(0);
            m_6667_(DamageSource.f_19318_);
        }
    }

    /** playHurtSound */
    protected void m_6677_(DamageSource source) { }

    /** die: posts LivingDeathEvent, then marks the entity dead. */
    public void m_6667_(DamageSource source) {
        // A cancelled LivingDeathEvent stops the death in the host but not here, and this stub
        // drops no loot.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        if (m_146910_() || f_20890_) return;
        f_20890_ = true;
        f_19853_.m_7605_(this, (byte) 3);
    }
}
