/*
 * Turns a golem into an entity configured by items in eight slots. Each change to the
 * ItemStackHandler inventory goes through setItem, which copies the stack into a synced entry and,
 * depending on the item, swaps AI goals, attribute modifiers, effects, counts and attack flags. On
 * the server, m_8119_ reads those flags each call to run the laser, flamer and minigun attacks
 * against m_5448_. It also moves a forced chunk with the entity while any tracking flag is set and
 * refreshes the gem effects. Synced ROTATE_*, PLAY_* and slot entries carry that state to the
 * client, where the tick re-applies the aim angles and GeckoLib predicates choose animations. The
 * item in the death-process slot picks what m_21224_ and m_6667_ do, and m_7380_ and m_7378_ save
 * and restore the inventory together with the tracking, teleport, cooldown and owner data.
 */
package quaroren.lategamegolems.entities;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import quaroren.lategamegolems.entities.animations.LGGAnimations;
import quaroren.lategamegolems.entities.entitygoals.LGGFollowPlayerGoal;
import quaroren.lategamegolems.entities.entitygoals.LGGHurtByTargetGoal;
import quaroren.lategamegolems.entities.entitygoals.LGGMeleeAttackGoal;
import quaroren.lategamegolems.entities.entitygoals.LGGNearsetTargetLaser;
import quaroren.lategamegolems.entities.entitygoals.LGGReturnToVillageGoal;
import quaroren.lategamegolems.items.MinigunItem;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.network.GeckoLibNetwork;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Raw LGGNearsetTargetLaser, NearestAttackableTargetGoal and AnimationController instances are
 * built without type arguments, which this suppression covers. State is declared between the
 * methods that use it, so fields such as bodyRot, playerUUID, flamers, lasers, the attack counters
 * and laserCooldown sit further down the class body rather than at the top.
 */
@SuppressWarnings("rawtypes")
public class LGGEntity extends IronGolem implements MenuProvider, IAnimatable, IAnimationTickable, NeutralMob {
	/**
	 * GeckoLib factory for this instance; getFactory returns it and registerControllers fills it
	 * with four controllers.
	 */
	public AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Passed to m_5634_ by m_6071_ when the held stack is Items.f_42416_ and m_21223_ is below
     * m_21233_; one item is used up unless f_35937_ is set on the player.
     */
    private static final int IRON_INGOT_HEAL_AMOUNT = 40;
    /**
     * m_6825_ samples this range with f_19796_ and stores the draw through m_7870_, so each call
     * picks a fresh value between the two bounds given to TimeUtil.m_145020_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Backs the NeutralMob accessors m_7870_ and m_6784_; m_6825_ is the only writer in the class
     * apart from m_7870_ itself.
     */
    private int remainingPersistentAngerTime;
    /**
     * Set to 10 by m_7327_ and by m_7822_ on status byte 4, then lowered by one per m_8107_ call
     * until 0. m_28874_ exposes it, and the GeckoLib predicates treat any value above 0 as a swing
     * in progress.
     */
    private int attackAnimationTick;
    /**
     * Target id for the NeutralMob contract, read and written only through m_6120_ and m_6925_;
     * null when no target is stored.
     */
    @Nullable
    private UUID persistentAngerTarget;
	/**
	 * Each modifier family has one fixed UUID, so setItem and the attack methods can remove the
	 * previous modifier by that UUID before adding another. For this reason, at most one modifier
	 * per family is present on an attribute at any time.
	 */
	private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("af0859c7-c2f3-43af-a30b-28c0078c14c8");
    private static final UUID ATTACK_KNOCKBACK_MODIFIER_UUID = UUID.fromString("7f32b3aa-777a-41ee-9cba-b5e8fd26aecd");
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("350ad316-9fbf-4a3f-b136-73c30d8e4f93");
    private static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("ea4c8647-bf9e-4977-831f-a922e6419325");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("e48d1453-4e7c-491d-af5f-e08f310c067a");
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("9a084051-a2b4-41eb-a5e2-6e68e753b1ac");
    /**
     * Upgrade tiers share one UUID per attribute, so only one tier is applied at a time. Armour,
     * toughness and damage tiers add flat amounts. The MULTIPLY_BASE HEALTH_MODIFIER_* amounts of
     * 0.5, 1, 1.5 and 2 add that fraction of the base: with the 120 that prepareAttributes sets
     * for Attributes.f_22276_, iron gives 120 + 60 = 180, which matches the 1.5 factor setItem
     * applies to m_21223_.
     */
    private static final AttributeModifier ARMOR_MODIFIER_IRON = new AttributeModifier(ARMOR_MODIFIER_UUID, "armor upgrade", 15.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_MODIFIER_EMERALD = new AttributeModifier(ARMOR_MODIFIER_UUID, "armor upgrade", 20.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_MODIFIER_DIAMOND = new AttributeModifier(ARMOR_MODIFIER_UUID, "armor upgrade", 25.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_IRON = new AttributeModifier(DAMAGE_MODIFIER_UUID, "damage upgrade", 2.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_EMERALD = new AttributeModifier(DAMAGE_MODIFIER_UUID, "damage upgrade", 3.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_DIAMOND = new AttributeModifier(DAMAGE_MODIFIER_UUID, "damage upgrade", 4.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DAMAGE_MODIFIER_NETHERITE = new AttributeModifier(DAMAGE_MODIFIER_UUID, "damage upgrade", 5.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Only the diamond and netherite tiers carry a toughness modifier; the iron and emerald
     * branches of setItem add none, leaving the attribute at its base once the old one is removed.
     */
    private static final AttributeModifier ARMOR_TOUGHNESS_MODIFIER_DIAMOND = new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "armor toughness upgrade", 10.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_MODIFIER_NETHERITE = new AttributeModifier(ARMOR_MODIFIER_UUID, "armor upgrade", 30.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier ARMOR_TOUGHNESS_MODIFIER_NETHERITE = new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "armor toughness upgrade", 20.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier HEALTH_MODIFIER_IRON = new AttributeModifier(HEALTH_MODIFIER_UUID, "health upgrade", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AttributeModifier HEALTH_MODIFIER_EMERALD = new AttributeModifier(HEALTH_MODIFIER_UUID, "health upgrade", 1D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AttributeModifier HEALTH_MODIFIER_DIAMOND = new AttributeModifier(HEALTH_MODIFIER_UUID, "health upgrade", 1.5D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AttributeModifier HEALTH_MODIFIER_NETHERITE = new AttributeModifier(HEALTH_MODIFIER_UUID, "health upgrade", 2D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * Separate UUIDs for the two movement penalties, so the flamer and minigun can each be added
     * or removed without touching the other.
     */
    private static final UUID FLAMER_SPEED_MODIFIER_UUID = UUID.fromString("5e337832-50ea-4f76-b7a8-b4a1663486ef");
    private static final UUID MINIGUN_SPEED_MODIFIER_UUID = UUID.fromString("14cfa0cf-07db-429c-b1a2-93a3044f1164");
    /**
     * MULTIPLY_TOTAL scales the final value by 1 plus the amount. With the 0.3 base that
     * prepareAttributes gives Attributes.f_22279_, the flamer leaves about 0.255 and the minigun
     * 0.15, and both together about 0.1275. The attack methods add these only while they are
     * engaging a target.
     */
    private static final AttributeModifier SPEED_MODIFIER_FLAME = new AttributeModifier(FLAMER_SPEED_MODIFIER_UUID, "flamer attack movement speed penalty", -0.15000000596046448D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    private static final AttributeModifier SPEED_MODIFIER_MINIGUN = new AttributeModifier(MINIGUN_SPEED_MODIFIER_UUID, "minigun attack movement speed penalty", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /**
     * Synced Optional owner id. m_8097_ defaults it to Optional.empty(), setOwnerUUID writes it
     * only for a non-null UUID, and m_7380_ saves it under "Owner" when present.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Field initialisers below run after this super call returns, so objects built in them, such
     * as followPlayerGoal and the three laser targets, do not exist yet while the super
     * constructor runs.
     */
    public LGGEntity(EntityType<? extends IronGolem> entityType, Level level) { super(entityType, level); }
	@Override public Vec3 m_21074_(@NotNull Vec3 vector, float slipperiness) { return super.m_21074_(vector, slipperiness); }
	/**
	 * Used as the guard-mode marker: setItem sets it to 0 when the guard chip goes in and back to
	 * 1 when another chip replaces it, and the 0 check decides whether the movement goals must be
	 * rebuilt.
	 */
	private double attackMovespeed = 1.1D;
	/**
	 * Speed for the stroll and return goals that setItem rebuilds, the same 0.65 that m_8099_
	 * passes.
	 */
	private final double moveStrollSpeed = 0.65;
	/**
	 * Attack switches written by setItem for the two special-weapon slots and read on each server
	 * tick by laserAttack, flamerAttack and minigunAttack before anything else.
	 */
	public boolean doLaserAttack = false;
	public boolean doFlameAttack = false;
    public boolean doMinigunAttack = false;
    /**
     * References to the goal instances from m_8099_, kept so setItem can remove these same objects
     * and later add replacements.
     */
    public LGGMeleeAttackGoal attackGoal;
	/**
	 * Registered at goal priority 4 only while the follower chip is in SLOT_AI_CHIP; setItem
	 * removes it for any other stack in that slot.
	 */
	public LGGFollowPlayerGoal followPlayerGoal = new LGGFollowPlayerGoal(this, 1.0D, 12.0F, 3.0F, false);
    public LGGReturnToVillageGoal backToVillageGoal;
    public GolemRandomStrollInVillageGoal strollInVillageGoal;
    public MoveTowardsTargetGoal moveTowardsTargetGoal;
    /**
     * Added at target priority 3 by m_8099_. setItem keeps it only while both special-weapon slots
     * are empty; once either slot holds any item it is removed, and a laser, minigun or flamer
     * adds its own target goal at priority 2.
     */
    public NearestAttackableTargetGoal<Mob> nearestAttackableTargetGoal;
    /**
     * Three separate instances with the same Enemy filter, so each weapon adds or removes its own
     * goal without affecting the registration of the others.
     */
    public LGGNearsetTargetLaser<LivingEntity> laserTarget = new LGGNearsetTargetLaser(this, LivingEntity.class, 4, false, false, (livingEntity) -> {
    	return livingEntity instanceof Enemy;
    });
    public LGGNearsetTargetLaser<LivingEntity> fireTarget = new LGGNearsetTargetLaser(this, LivingEntity.class, 4, false, false, (livingEntity) -> {
    	return livingEntity instanceof Enemy;
    });
    public LGGNearsetTargetLaser<LivingEntity> minigunTarget = new LGGNearsetTargetLaser(this, LivingEntity.class, 4, false, false, (livingEntity) -> {
    	return livingEntity instanceof Enemy;
    });
	/**
	 * Builds the default goal set: attack at 4, move-towards at 5, return and stroll both at 6,
	 * look-at-player at 7 on f_21345_, and four target goals on f_21346_. setItem later removes
	 * and re-adds these same instances, so changing a priority or argument here means matching it
	 * in setItem's guard-chip branches.
	 */
	protected void m_8099_() {
    	attackGoal = new LGGMeleeAttackGoal(this, 1.0D, true);
     	moveTowardsTargetGoal = new MoveTowardsTargetGoal(this, 1.0D, 48.0F);
     	strollInVillageGoal = new GolemRandomStrollInVillageGoal(this, 0.65);
     	backToVillageGoal = new LGGReturnToVillageGoal(this, 0.65);
     	// Accepts only Mob instances that implement Enemy; the arguments 4, false and false go to
     	// NearestAttackableTargetGoal as shown.
     	nearestAttackableTargetGoal = new NearestAttackableTargetGoal(this, Mob.class, 4, false, false, (mob) -> {
   			return mob instanceof Enemy;
   		});
     	this.f_21345_.m_25352_(4, attackGoal);
     	this.f_21345_.m_25352_(5, moveTowardsTargetGoal);
     	this.f_21345_.m_25352_(6, backToVillageGoal);
     	this.f_21345_.m_25352_(6, strollInVillageGoal);
     	this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Hurt-by target goal at priority 1, ahead of the other target entries.
        this.f_21346_.m_25352_(1, new LGGHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, nearestAttackableTargetGoal);
        // Uses this::m_21674_ as its filter, so the config check in m_21674_ decides whether a
        // Player can be picked here at all.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 8, true, false, this::m_21674_));
        // Shares priority 4 with the player goal above.
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, true));
    }
    /**
     * Starts from LivingEntity.m_21183_ and sets eight attribute bases. Attributes.f_22281_ starts
     * at 15, the same value m_8097_ gives DAMAGE, and f_22282_ at 0.4. The upgrade and weapon
     * modifiers from setItem are layered over these bases.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
    	return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 15.0D).m_22268_(Attributes.f_22282_, 0.4D).m_22268_(Attributes.f_22276_, 120.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22285_, 0.0D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22277_, 100D);
    }
	public boolean m_142079_() { return false; }
	/**
	 * Returns false without asking super only when the config disallows anger at players and the
	 * target's type is EntityType.f_20532_. In every other case the inherited check decides.
	 * m_6071_ calls this with the interacting player and returns PASS when it is true.
	 */
	public boolean m_21674_(LivingEntity target) {
		if (LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.get() || target.m_6095_() != EntityType.f_20532_) { return super.m_21674_(target); }
		return false;
	}
	/**
	 * Stores an entity id in the synced ID_ATTACK_TARGET, where 0 means none. laserAttack writes
	 * the victim's id while firing and 0 when it stops or is off.
	 */
	public void setActiveAttackTarget(int ID) { this.f_19804_.m_135381_(ID_ATTACK_TARGET, ID); }
	/**
	 * Reads the synced id, so it reflects whatever laserAttack last wrote on the server.
	 */
	public boolean hasActiveAttackTarget() { return this.m_20088_().m_135370_(ID_ATTACK_TARGET) != 0; }
	/**
	 * Picks a new duration from PERSISTENT_ANGER_TIME and stores it through m_7870_.
	 */
	public void m_6825_() { this.m_7870_(PERSISTENT_ANGER_TIME.m_142270_(this.f_19796_)); }
	public void m_7870_(int time) { this.remainingPersistentAngerTime = time; }
	public int m_6784_() { return this.remainingPersistentAngerTime; }
	public void m_6925_(@Nullable UUID target) { this.persistentAngerTarget = target; }
	@Nullable public UUID m_6120_() { return this.persistentAngerTarget; }
	/**
	 * A zero id gives null at once. When f_46443_ is true the synced id is resolved through
	 * m_6815_, and null is returned if it names no LivingEntity. Otherwise the synced id is
	 * ignored and m_5448_() is returned, which may be a different entity.
	 */
	@Nullable public LivingEntity getActiveAttackTarget() {
		if (!this.hasActiveAttackTarget()) { return null;
		} else if (this.f_19853_.f_46443_) {
			Entity entity = this.f_19853_.m_6815_(this.f_19804_.m_135370_(ID_ATTACK_TARGET));
			if (entity instanceof LivingEntity) { return (LivingEntity)entity;
		    } else { return null; }
		} else { return m_5448_(); }
	}
	/**
	 * Each call with an Enemy has a 1-in-20 chance, from m_21187_, of making it the target via
	 * m_6710_. The inherited handling runs afterwards in every case.
	 */
	protected void m_7324_(Entity entity) {
      	if (entity instanceof Enemy && m_21187_().nextInt(20) == 0) { this.m_6710_((LivingEntity)entity); }
      	super.m_7324_(entity);
   	}
	/**
	 * If m_28876_ is true, EntityType.f_20532_ is refused. f_20558_ and f_20453_ are accepted
	 * without consulting super, and every other type goes to super. When m_28876_ is false,
	 * f_20532_ also falls through to super.
	 */
	public boolean m_6549_(EntityType<?> entityType) {
      	if (this.m_28876_() && entityType == EntityType.f_20532_) { return false;
      	} else { if (entityType == EntityType.f_20558_) {
        	   return true; } else {
            if (entityType == EntityType.f_20453_) {
               return true; } else {
               return super.m_6549_(entityType); } } }
   	}
	public boolean m_21040_(LivingEntity living, TargetingConditions conditions) {
		return super.m_21040_(living, conditions);
	}
	public boolean m_6779_(LivingEntity target) {
		return super.m_6779_(target);
	}
	public void m_6710_(@org.jetbrains.annotations.Nullable LivingEntity target) {
		super.m_6710_(target);
	}
	/**
	 * Constant 25 with no dependence on the equipped weapon.
	 */
	public int getAttackDuration() { return 25; }
	/**
	 * Plays f_12008_ at volume 0.9 and pitch 0.5; the damage source does not change the sound.
	 */
	protected void m_6677_(@NotNull DamageSource damageSource) { this.m_5496_(SoundEvents.f_12008_, 0.9F, 0.5F); }
	/**
	 * Plays f_12010_ at volume 1.5 and pitch 0.7, whatever block is involved.
	 */
	protected void m_7355_(BlockPos blockPos, BlockState blockstate) { this.m_5496_(SoundEvents.f_12010_, 1.5F, 0.7F); }
	/**
	 * Per call: lowers the self-repair cooldown by one while m_6084_ is true and the cooldown is
	 * positive, adds 1/12000 of m_21233_ to m_21223_, lowers attackAnimationTick, and on the
	 * server calls m_21666_ with true.
	 */
	public void m_8107_() {
		super.m_8107_();
        if (m_6084_() && getSelfRepairCooldown() > 0) { tickSelfRepairCooldown(); }
        // The step is m_21233_/12000. With 120 that is 0.01, so 100 becomes 100.01 on each call,
        // and additions stop once the value is within one step of 120.
        if (m_6084_() && m_21223_() < m_21233_() - (m_21233_()/12000F)) { if ((m_21223_() + (m_21233_()/12000F)) < m_21233_()) {  m_21153_(m_21223_() + (m_21233_()/12000F)); } else if (m_21223_() < m_21233_()) {  m_21153_(m_21233_()); } }
        if (this.attackAnimationTick > 0) { --this.attackAnimationTick; }
        // Runs only where f_46443_ is false, the side where this class casts the level to
        // ServerLevel.
        if (!this.f_19853_.f_46443_) { this.m_21666_((ServerLevel)this.f_19853_, true); }
	}
	/**
	 * Byte 4 is the status m_7327_ hands to m_7605_. Receiving it restarts attackAnimationTick at
	 * 10 and plays f_12057_, and the byte is not passed to super; every other byte is.
	 */
	public void m_7822_(byte status) {
		if (status == 4) { this.attackAnimationTick = 10; this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F); } else { super.m_7822_(status); }
	}
	/**
	 * Exposes attackAnimationTick, which the animation predicates read.
	 */
	public int m_28874_() { return this.attackAnimationTick; }
	public boolean m_6072_() { return true; }
	public boolean m_6573_(Player player) { return false; }
	public void m_5618_(float amount) { super.m_5618_(amount); }
	/**
	 * Reads the handler rather than the synced entries. A shield in either special-weapon slot
	 * scales the amount by 0.85, so 20 becomes 17. Two shields still apply one factor, since the
	 * test is an OR.
	 */
	public boolean m_6469_(DamageSource damageSource, float amount) {
		if (this.inventory.getStackInSlot(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_SHIELD.get()) || this.inventory.getStackInSlot(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_SHIELD.get())) { amount *= 0.85f; }
		return super.m_6469_(damageSource, amount);
	}
	/**
	 * Reads the synced SPECIAL_WEAPON entries that setItem writes rather than the handler;
	 * holdShield and holdArmSpecialWeapon call this.
	 */
	public boolean hasShield() { return this.m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_SHIELD.get()) || this.m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_SHIELD.get()); }
	/**
	 * True when either special-weapon slot holds either flamer variant; four checks cover the two
	 * items in the two slots.
	 */
	public boolean hasFlamer() { return this.m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER.get()) || this.m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER.get()) || this.m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER_MAGIC.get()) || this.m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER_MAGIC.get()); }
	/**
	 * True when either special-weapon slot holds LGG_MINIGUN, read from the synced entries.
	 */
	public boolean hasMinigun() { return this.m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get()) || this.m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get()); }
	/**
	 * Three branches follow the inherited handling, and at most one of them runs. The first is
	 * client-side when the config and game rule f_46142_ allow it: the local player receives a
	 * message. On the server, the explode process calls explodeLGGEntity, while either teleport
	 * process spawns particle clouds. At the end, the server always releases the current chunk
	 * from forcing.
	 */
	public void m_6667_(DamageSource damageSource) {
		super.m_6667_(damageSource);
		if (this.f_19853_.f_46443_ && LGGEntityConfig.LGG_ENTITY_DEATH_MSG.get() && this.f_19853_.m_46469_().m_46207_(GameRules.f_46142_)) {
            // Defaults to the m_19293_ text; the next check swaps it for a plain translatable
            // string.
            Component component = this.m_21231_().m_19293_();
            // Any item in the death-process slot other than the explode process switches the
            // message to "<name> Is Deactivated!"; an empty slot or the explode process keeps the
            // default.
            if (!this.getItem(SLOT_DEATH_PROCESS).m_41619_() && !(this.getItem(SLOT_DEATH_PROCESS).m_41720_() == Registration.LGG_DEATH_PROCESS_EXPLODE.get())) {
               component = new TranslatableComponent(m_7755_().getString() + " Is Deactivated!");
            }
            // Sent only to the local player, and only when one exists, on the client running this
            // branch.
            if (Minecraft.m_91087_().f_91074_ != null) { Minecraft.m_91087_().f_91074_.m_6352_(component, Util.f_137441_); }
         } else if (!this.f_19853_.f_46443_ && this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_EXPLODE.get())) {
           explodeLGGEntity();
         } else if (!this.f_19853_.f_46443_ && (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()))) {
           // yy takes ten values, 0 to 4.5 in steps of 0.5, so ten clouds stack half a block apart
           // above the position, each with f_123760_ particles and 9 passed to m_19734_.
           for (float yy = 0; yy < 5; yy+=0.5f) {
               AreaEffectCloud areaEffect = new AreaEffectCloud(f_19853_, this.m_20182_().f_82479_, this.m_20182_().f_82480_+yy, this.m_20182_().f_82481_);
			   areaEffect.m_19724_(ParticleTypes.f_123760_);
			   areaEffect.m_19734_(9);
			   f_19853_.m_7967_(areaEffect);
           }
         }
       // The add flag is false, so this drops any forcing under "lategamegolems" owned by this
       // entity for the chunk it is in now.
       if (!this.f_19853_.f_46443_) { ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, false, false); }
    }
	/**
	 * One synced ItemStack entry per slot 0 to 7. setItem writes them and getItem reads them, so
	 * getItem returns what setItem last stored rather than reading the handler.
	 */
	private static final EntityDataAccessor<ItemStack> DEATH_PROCESS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> AI_CHIP = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON_2 = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> CRYSTAL = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> CRYSTAL_2 = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> UPGRADE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> WEAPON = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Public synced flags that the attack methods set on the server. The client branch of m_8119_
     * reads the three ROTATE_* flags to decide whether to apply the synced angles.
     */
    public static final EntityDataAccessor<Boolean> PLAY_FIRE_SOUND = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> PLAY_MINIGUN_SOUND = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> PLAY_MINIGUN_FIRE_SOUND = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> ROTATE_MINIGUN = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> ROTATE_FIRE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> ROTATE_LASER = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);    
    /**
     * Last aim angles from getLookNumbers. Every attack that aims writes them, so when several
     * fire in one tick the last writer, the minigun, decides what the client sees.
     */
    private static final EntityDataAccessor<Float> ROTATE_YAW = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);   
    private static final EntityDataAccessor<Float> ROTATE_PITCH = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Copies of the computed f_22281_ and f_22282_ values, refreshed by updateDamageUI on each
     * server tick while m_6084_ holds and read through getEntityDamage and
     * getEntityAttackKnockBack.
     */
    private static final EntityDataAccessor<Float> DAMAGE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ATTACKKNOCKBACK = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Entity id for the laser target, where 0 means none; its default of 0 comes from m_8097_.
     */
    private static final EntityDataAccessor<Integer> ID_ATTACK_TARGET = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Teleport destination: the block position and the dimension key and title captured when a
     * teleport death process is inserted, and saved and loaded by m_7380_ and m_7378_.
     */
    private static final EntityDataAccessor<BlockPos> BLOCK_POS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<String> DIMENSION_KEY = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> DIMENSION_TITLE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Count that blocks a second self-repair. m_21224_ sets it to 6000 and m_8107_ lowers it by
     * one per call down to 0.
     */
    private static final EntityDataAccessor<Integer> SELF_REPAIR_COOLDOWN = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Single-value ContainerData handed to LGGContainer. Any index returns this entity's m_142049_
     * id, writes are ignored, and m_6499_ reports one value.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        public int m_6413_(int id) { return LGGEntity.this.m_142049_(); }
        public void m_8050_(int id, int value) { }
        public int m_6499_() { return 1; }
    };
    private boolean shouldDisplayName = true;
    private boolean shouldAnimateShoulderWeapon = true;
    /**
     * True only while onLoad replays saved slots; setItem then skips capturing a new teleport
     * position and dimension, so the values just loaded survive.
     */
    private boolean isloadingitems = false;
    /**
     * Maps slots 0 to 7 to their synced entries. Any other index, including handler slots 8 to 11,
     * returns null, so callers must pass one of the SLOT_* constants.
     */
    public ItemStack getItem(int index) {
    	switch (index) {
	    	case SLOT_DEATH_PROCESS: return this.m_20088_().m_135370_(DEATH_PROCESS);
	    	case SLOT_AI_CHIP: return this.m_20088_().m_135370_(AI_CHIP);
			case SLOT_SPECIAL_WEAPON: return this.m_20088_().m_135370_(SPECIAL_WEAPON);
			case SLOT_SPECIAL_WEAPON_2: return this.m_20088_().m_135370_(SPECIAL_WEAPON_2);
			case SLOT_CRYSTAL: return this.m_20088_().m_135370_(CRYSTAL);
			case SLOT_CRYSTAL_2: return this.m_20088_().m_135370_(CRYSTAL_2);
			case SLOT_UPGRADE: return this.m_20088_().m_135370_(UPGRADE);
			case SLOT_WEAPON: return this.m_20088_().m_135370_(WEAPON);
    	}
		return null;
	}
	/**
	 * Indices into inventory, used as cases by getItem and setItem; the handler has 12 slots, but
	 * only these eight are mapped.
	 */
	public static final int SLOT_DEATH_PROCESS = 0;
	public static final int SLOT_AI_CHIP = 1;
	public static final int SLOT_SPECIAL_WEAPON = 2;
	public static final int SLOT_SPECIAL_WEAPON_2 = 3;
	public static final int SLOT_CRYSTAL = 4;
	public static final int SLOT_CRYSTAL_2 = 5;
	public static final int SLOT_UPGRADE = 6;
	public static final int SLOT_WEAPON = 7;
    /**
     * onLoad and onContentsChanged are the two routes from the handler into setItem.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(12) {
        // Called when deserializeNBT in m_7378_ has filled the handler. Non-empty slots 0 to 7 are
        // replayed through setItem with isloadingitems set, so goals, flags, counts and modifiers
        // are rebuilt from the saved items. Empty slots are skipped and keep their m_8097_
        // defaults.
        protected void onLoad() {
        	isloadingitems = true;
            for(int i = 0; i < 8; i++) { if (!this.getStackInSlot(i).m_41619_()) { setItem(this.getStackInSlot(i), i);} }
			isloadingitems = false;
        }
        // Each slot change is pushed into setItem. A follower chip first makes playerUUID the
        // owner, which is the player who last opened the menu through m_6071_. Because
        // setOwnerUUID ignores null, a chip placed before any player has opened the menu leaves
        // the owner as it was.
        protected void onContentsChanged(int slot) {
        	if (this.getStackInSlot(slot).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) { setOwnerUUID(playerUUID); }
            // A minigun stack gets a GeckoLib id here before it is copied into the synced entry,
            // the same call minigunAttack uses to sync animations; the level is cast to
            // ServerLevel without a side check.
            if (this.getStackInSlot(slot).m_150930_(Registration.LGG_MINIGUN.get())) {
            	ItemStack itemStack = this.getStackInSlot(slot);
            	GeckoLibUtil.guaranteeIDForStack(itemStack, (ServerLevel) f_19853_);
            	setItem(itemStack, slot);
            } else {
            	setItem(this.getStackInSlot(slot), slot);
            }
         }
    };
	/**
	 * Three separate reasons to keep the chunk forced: trackGolem comes from the teleporter in
	 * m_6071_ and is saved as TrackGolem, trackGolemFollow from the follower chip, and
	 * trackGolemRepair from a self-repair death process. getTrackedGolem and forceLoadGolemPos OR
	 * them together.
	 */
	private boolean trackGolem = false;
	private boolean trackGolemFollow = false;
	private boolean trackGolemRepair = false;
	/**
	 * Whether slot 2 and slot 3 hold the magic flamer variant; flamerAttack reads them to call
	 * setMagic on spawned flames.
	 */
	private boolean magicFlamer1 = false;
	private boolean magicFlamer2 = false;
	/**
	 * Applies the side effects of putting itemStack in slot index, then stores it in the synced
	 * entry. Checks on the partner special-weapon or crystal slot read that slot's synced entry,
	 * so each result depends on what the partner slot last stored. An empty stack runs the same
	 * code and acts as removal. A non-empty stack always ends with the f_11677_ sound, even for an
	 * unmapped index.
	 */
	public void setItem(ItemStack itemStack, int index) {
    	switch (index) {
	    	case SLOT_DEATH_PROCESS:
	    		// Cleared first and set again only for the two self-repair processes, so replacing
	    		// or removing the process never leaves it set.
	    		this.trackGolemRepair = false;
	    		// Only on a live insert of a teleport process does this capture the destination:
	    		// the position above m_20097_, the f_20883_ rotation into bodyRot, and the current
	    		// dimension.
	    		if ((itemStack.m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || itemStack.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) && !this.isloadingitems) {
	    			this.setTeleportPos(m_20097_().m_7494_());
		    		this.bodyRot = f_20883_;
			    	String name = f_19853_.m_46472_().m_135782_().toString();
			    	// For a key such as "minecraft:the_nether", the part after the last colon
			    	// becomes "The_nether". A one-character name keeps its case, and the full key
			    	// is stored alongside the title.
			    	if (name.contains(":")) { name = name.substring(name.lastIndexOf(":")+1); }
			    	if (name.length() > 1) { name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase(); }
		    		this.setCurrentDimensionName(f_19853_.m_46472_().m_135782_().toString(), name);
	    		}
	    		// Either self-repair process marks the entity as tracked, so forceLoadGolemPos
	    		// keeps its chunk forced.
	    		if (itemStack.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()) || itemStack.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) { this.trackGolemRepair = true; }
	    		m_20088_().m_135381_(DEATH_PROCESS, itemStack);
	    		break;
	    	case SLOT_AI_CHIP:
	    		// Only the follower chip keeps followPlayerGoal registered, at priority 4. Any other
	    		// stack, empty included, removes it and clears trackGolemFollow, which drops that
	    		// reason for keeping the chunk forced.
	    		if (itemStack.m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) { this.f_21345_.m_25352_(4, followPlayerGoal); this.trackGolemFollow = true; } else { this.f_21345_.m_25363_(followPlayerGoal); this.trackGolemFollow = false; }
	    		// The guard chip removes the attack goal, rebuilds it with speed 0, and re-adds it
	    		// at priority 4. It also removes the move-towards, return and stroll goals, which
	    		// leaves none of those three registered.
	    		if (itemStack.m_150930_(Registration.LGG_AI_CHIP_GUARD.get())) { this.f_21345_.m_25363_(attackGoal); attackMovespeed = 0; attackGoal = new LGGMeleeAttackGoal(this, attackMovespeed, true); this.f_21345_.m_25363_(moveTowardsTargetGoal); this.f_21345_.m_25363_(backToVillageGoal); this.f_21345_.m_25363_(strollInVillageGoal); this.f_21345_.m_25352_(4, attackGoal);
	    		} else { if (attackMovespeed == 0) { attackMovespeed = 1; this.f_21345_.m_25363_(attackGoal); attackGoal = new LGGMeleeAttackGoal(this, attackMovespeed, true); moveTowardsTargetGoal = new MoveTowardsTargetGoal(this, attackMovespeed, 48.0F); strollInVillageGoal = new GolemRandomStrollInVillageGoal(this, moveStrollSpeed); backToVillageGoal = new LGGReturnToVillageGoal(this, moveStrollSpeed); this.f_21345_.m_25352_(4, attackGoal); this.f_21345_.m_25352_(5, moveTowardsTargetGoal); this.f_21345_.m_25352_(6, backToVillageGoal); this.f_21345_.m_25352_(6, strollInVillageGoal); }}
	    		m_20088_().m_135381_(AI_CHIP, itemStack);
	    		break;
	    	case SLOT_SPECIAL_WEAPON:
	            // nearestAttackableTargetGoal stays registered only while this slot and slot 3 are
	            // both empty; any item, a shield included, removes it.
	            if (itemStack.m_41619_() && this.getItem(SLOT_SPECIAL_WEAPON_2).m_41619_()) { this.f_21346_.m_25352_(3, nearestAttackableTargetGoal);
	            } else { this.f_21346_.m_25363_(nearestAttackableTargetGoal); }
	            // lasers counts laser slots. Inserting a laser here gives 1, or 2 if slot 3 also
	            // has one. Removing it leaves 1 if slot 3 still holds a laser; otherwise
	            // laserTarget is removed and doLaserAttack is cleared. laserAttack multiplies 4.4
	            // by this count.
	            if (itemStack.m_150930_(Registration.LGG_LASER.get())) { this.f_21346_.m_25352_(2, laserTarget); this.doLaserAttack = true; lasers = 1; if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_LASER.get())) { lasers = 2; }} else { if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_LASER.get())) { lasers = 1; } else { this.f_21346_.m_25363_(laserTarget); this.doLaserAttack = false; }}
	            // A minigun adds minigunTarget and sets doMinigunAttack. Removing it turns the
	            // attack off only when slot 3 has none, and in that case it also drops the speed
	            // modifier and clears both minigun sound flags.
	            if (itemStack.m_150930_(Registration.LGG_MINIGUN.get())) { this.f_21346_.m_25352_(2, minigunTarget); this.doMinigunAttack = true; } else { if (!this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get())) { this.f_21346_.m_25363_(minigunTarget); this.doMinigunAttack = false; AttributeInstance minigunSpeed = this.m_21204_().m_22146_(Attributes.f_22279_); if (minigunSpeed != null) { minigunSpeed.m_22120_(MINIGUN_SPEED_MODIFIER_UUID); } this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, false); this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND, false); }}
	            // Either flamer variant adds fireTarget, sets magicFlamer1 by variant, and sets
	            // flamers to 1, or 2 when slot 3 also has a flamer. Otherwise magicFlamer1 is
	            // cleared, and when slot 3 has no flamer the goal, speed modifier, fire sound flag
	            // and doFlameAttack are all cleared.
	            if (itemStack.m_150930_(Registration.LGG_FLAMER.get()) || itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { this.f_21346_.m_25352_(2, fireTarget); if (itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { magicFlamer1 = true; } else { magicFlamer1 = false; } this.doFlameAttack = true; flamers = 1; if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER.get()) || this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { flamers = 2; }} else { magicFlamer1 = false; if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER.get()) || this.getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { flamers = 1; } else { this.f_21346_.m_25363_(fireTarget); AttributeInstance flamerSpeed = this.m_21204_().m_22146_(Attributes.f_22279_); if (flamerSpeed != null) { flamerSpeed.m_22120_(FLAMER_SPEED_MODIFIER_UUID); } this.doFlameAttack = false; this.m_20088_().m_135381_(LGGEntity.PLAY_FIRE_SOUND, false); }}
	    		m_20088_().m_135381_(SPECIAL_WEAPON, itemStack);
	    		break;
	    	case SLOT_SPECIAL_WEAPON_2:
	    		if (itemStack.m_41619_() && this.getItem(SLOT_SPECIAL_WEAPON).m_41619_()) { this.f_21346_.m_25352_(3, nearestAttackableTargetGoal);
	            } else { this.f_21346_.m_25363_(nearestAttackableTargetGoal); }
	            // Same logic as slot 2 with the slots swapped, writing magicFlamer2 instead of
	            // magicFlamer1.
	            if (itemStack.m_150930_(Registration.LGG_LASER.get())) { this.f_21346_.m_25352_(2, laserTarget); this.doLaserAttack = true; lasers = 1; if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_LASER.get())) { lasers = 2; }} else { if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_LASER.get())) { lasers = 1; } else { this.f_21346_.m_25363_(laserTarget); this.doLaserAttack = false; }}
	            if (itemStack.m_150930_(Registration.LGG_MINIGUN.get())) { this.f_21346_.m_25352_(2, minigunTarget); this.doMinigunAttack = true; } else { if (!this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())) { this.f_21346_.m_25363_(minigunTarget); this.doMinigunAttack = false; AttributeInstance minigunSpeed = this.m_21204_().m_22146_(Attributes.f_22279_); if (minigunSpeed != null) { minigunSpeed.m_22120_(MINIGUN_SPEED_MODIFIER_UUID); } this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, false); this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND, false); }}
	            if (itemStack.m_150930_(Registration.LGG_FLAMER.get()) || itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { this.f_21346_.m_25352_(2, fireTarget); if (itemStack.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { magicFlamer2 = true; } else { magicFlamer2 = false; } this.doFlameAttack = true; flamers = 1; if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER.get()) || this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { flamers = 2; }} else { magicFlamer2 = false; if (this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER.get()) || this.getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_FLAMER_MAGIC.get())) { flamers = 1; } else { this.f_21346_.m_25363_(fireTarget); this.doFlameAttack = false; AttributeInstance flamerSpeed = this.m_21204_().m_22146_(Attributes.f_22279_); if (flamerSpeed != null) { flamerSpeed.m_22120_(FLAMER_SPEED_MODIFIER_UUID); } this.m_20088_().m_135381_(LGGEntity.PLAY_FIRE_SOUND, false); }}
	    		m_20088_().m_135381_(SPECIAL_WEAPON_2, itemStack);
	    		break;
	    	// The stack is stored first, so the partner check reads current data. ampl starts at
	    	// -1 and ends at 0 for one gem, or at 1 when slot 5 holds the same item, e.g. two
	    	// regen gems give amplifier 1. These instances pass true, true, false, and strength
	    	// lasts 2, while giveGolemGemEffects uses false flags and 6.
	    	case SLOT_CRYSTAL:
	    		m_20088_().m_135381_(CRYSTAL, itemStack);
	            if (itemStack.m_150930_(Registration.LGG_GEM_REGEN.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, ampl, true, true, false));
	            }
	            if (itemStack.m_150930_(Registration.LGG_GEM_SPEED.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, ampl, true, true, false));
	            }
	            if (itemStack.m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, ampl, true, true, false));
	            }
	            if (itemStack.m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL_2).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2, ampl, true, true, false));
	            }
	    		break;
	    	// Same as slot 4 with the partner check reading SLOT_CRYSTAL.
	    	case SLOT_CRYSTAL_2:
	    		m_20088_().m_135381_(CRYSTAL_2, itemStack);
	            if (itemStack.m_150930_(Registration.LGG_GEM_REGEN.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, ampl, true, true, false));
	            }
	            if (itemStack.m_150930_(Registration.LGG_GEM_SPEED.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, ampl, true, true, false));
	            }
	            if (itemStack.m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, ampl, true, true, false));
	            }
	            if (itemStack.m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
	            	int ampl = -1;
               		if (this.getItem(SLOT_CRYSTAL).m_150930_(itemStack.m_41720_())) { ampl++; } ampl++;
	            	this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2, ampl, true, true, false));
	            }
	    		break;
	    	// perc is the m_21223_ to m_21233_ ratio before any change. All four upgrade modifiers
	    	// are removed by UUID before the new tier is added.
	    	case SLOT_UPGRADE:
	    		float perc = (this.m_21223_()/this.m_21233_());
	    		AttributeInstance healthInstance = this.m_21204_().m_22146_(Attributes.f_22276_);
	    		AttributeInstance armorInstance = this.m_21204_().m_22146_(Attributes.f_22284_);
	    		AttributeInstance armorToughnessInstance = this.m_21204_().m_22146_(Attributes.f_22285_);
	    		AttributeInstance damageInstance = this.m_21204_().m_22146_(Attributes.f_22281_);
	    		// True only when no HEALTH_MODIFIER was present before, that is, when moving from
	    		// no upgrade to a tier; only then is m_21223_ multiplied. For example, 60 of 120
	    		// with iron becomes 90 of 180, keeping the 50% ratio, and going from one tier to
	    		// another skips the multiply.
	    		boolean checkHealth = healthInstance.m_22111_(HEALTH_MODIFIER_UUID) == null;
	    		armorInstance.m_22120_(ARMOR_MODIFIER_UUID);
	    		armorToughnessInstance.m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
	    		healthInstance.m_22120_(HEALTH_MODIFIER_UUID);
	    		damageInstance.m_22120_(DAMAGE_MODIFIER_UUID);
	        	// A stack outside LGG_UPGRADE_TAG, an empty one included, restores the old ratio
	        	// on the new maximum: 90 of 180 with perc 0.5 becomes 60 of 120 once the iron
	        	// modifiers are gone.
	        	if (itemStack.m_204117_(Registration.LGG_UPGRADE_TAG)) {
		    		if (itemStack.m_150930_(Registration.LGG_UPGRADE_IRON.get())) { armorInstance.m_22125_(ARMOR_MODIFIER_IRON); healthInstance.m_22125_(HEALTH_MODIFIER_IRON); damageInstance.m_22125_(DAMAGE_MODIFIER_IRON); if (checkHealth) { m_21153_(m_21223_()*1.5F); }}
	        		if (itemStack.m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) { armorInstance.m_22125_(ARMOR_MODIFIER_EMERALD); healthInstance.m_22125_(HEALTH_MODIFIER_EMERALD); damageInstance.m_22125_(DAMAGE_MODIFIER_EMERALD); if (checkHealth) { m_21153_(m_21223_()*2F); }}
	        		if (itemStack.m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) { armorInstance.m_22125_(ARMOR_MODIFIER_DIAMOND); healthInstance.m_22125_(HEALTH_MODIFIER_DIAMOND); damageInstance.m_22125_(DAMAGE_MODIFIER_DIAMOND); armorToughnessInstance.m_22125_(ARMOR_TOUGHNESS_MODIFIER_DIAMOND); if (checkHealth) { m_21153_(m_21223_()*2.5F); }}
	        		if (itemStack.m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) { armorInstance.m_22125_(ARMOR_MODIFIER_NETHERITE); healthInstance.m_22125_(HEALTH_MODIFIER_NETHERITE); damageInstance.m_22125_(DAMAGE_MODIFIER_NETHERITE); armorToughnessInstance.m_22125_(ARMOR_TOUGHNESS_MODIFIER_NETHERITE); if (checkHealth) { m_21153_(m_21223_()*3F); }}
	        	} else { m_21153_(m_21233_()*perc); }
	        	m_20088_().m_135381_(UPGRADE, itemStack);
	        	break;
	    	// Both weapon modifiers are removed by UUID and the pair for the matched item is added
	    	// as MULTIPLY_TOTAL, scaling the final f_22281_ and f_22282_ values by 1 plus the
	    	// amount. An iron sword turns 15 into 16.5. Any stack not listed leaves both
	    	// attributes unmodified.
	    	case SLOT_WEAPON:
	    		AttributeInstance weaponDamageInstance = this.m_21204_().m_22146_(Attributes.f_22281_);
	    		weaponDamageInstance.m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
	    		AttributeInstance weaponKnockbackInstance = this.m_21204_().m_22146_(Attributes.f_22282_);
	    		weaponKnockbackInstance.m_22120_(ATTACK_KNOCKBACK_MODIFIER_UUID);
	    		if (itemStack.m_150930_(Registration.LGG_SWORD_IRON.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_SWORD_EMERALD.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_SWORD_DIAMOND.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_SWORD_NETHERITE.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		// Spears sit between swords and axes on damage, from 0.15 to 0.45, with knockback
	    		// equal to damage.
	    		if (itemStack.m_150930_(Registration.LGG_SPEAR_IRON.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_SPEAR_EMERALD.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.25F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.25F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_SPEAR_DIAMOND.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.35F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.35F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_SPEAR_NETHERITE.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.45F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.45F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		// Maces give knockback twice their damage bonus, e.g. the netherite mace gives 0.8
	    		// damage and 1.6 knockback.
	    		if (itemStack.m_150930_(Registration.LGG_MACE_IRON.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_MACE_EMERALD.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.8F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_MACE_DIAMOND.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.6F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 1.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_MACE_NETHERITE.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.8F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 1.6F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		// Axes give the largest damage bonuses, up to 1.2 for netherite, which is 15
	    		// raised to 33, but little knockback, from 0.05 to 0.2.
	    		if (itemStack.m_150930_(Registration.LGG_AXE_IRON.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_AXE_EMERALD.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.6F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_AXE_DIAMOND.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 0.9F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		if (itemStack.m_150930_(Registration.LGG_AXE_NETHERITE.get())) { weaponDamageInstance.m_22125_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "weapon damage", 1.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)); weaponKnockbackInstance.m_22125_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "knockback", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)); }
	    		m_20088_().m_135381_(WEAPON, itemStack);
	    		break;
    	}
    	// Only a non-empty stack plays the sound, so removals are silent.
    	if (!itemStack.m_41619_()) { m_5496_(SoundEvents.f_11677_, 1.5F, 0.7F); }
	}
	/**
	 * Restarts attackAnimationTick and passes status 4 to m_7605_, the byte m_7822_ reacts to.
	 * Damage is f/2 plus a random int below (int)f, so f = 15 gives 7.5 to 21.5. When (int)f is 0,
	 * f itself is used, which also keeps nextInt from being given 0. m_19970_ runs only when
	 * m_6469_ returns true.
	 */
	public boolean m_7327_(Entity entity) {
		this.attackAnimationTick = 10;
	    this.f_19853_.m_7605_(this, (byte)4);
	    float f = this.getAttackDamage(); 
	    float f1 = (int)f > 0 ? f / 2.0F + (float)this.f_19796_.nextInt((int)f) : f;
	    boolean flag = entity.m_6469_(DamageSource.m_19370_(this), f1);
	    if (flag) { m_19970_(this, entity); }
	    this.m_5496_(SoundEvents.f_12057_, 1.5F, 1.0F);
	    return flag;
	}
	/**
	 * Reads the current computed value of Attributes.f_22281_, with upgrade and weapon modifiers
	 * applied.
	 */
	private float getAttackDamage() { return (float)this.m_21133_(Attributes.f_22281_); }
	/**
	 * Synced copies from updateDamageUI, readable on the client where the attribute values may not
	 * be computed the same way.
	 */
	public float getEntityDamage() { return this.f_19804_.m_135370_(DAMAGE); }
	public float getEntityAttackKnockBack() { return this.f_19804_.m_135370_(ATTACKKNOCKBACK); }
	/**
	 * Runs its own check before super: when m_21223_ is at or below 0, the cooldown is 0 and slot
	 * 0 holds a self-repair process, it restarts the cooldown at 6000, plays f_12513_ twice, sets
	 * m_21223_ to m_21233_ and emits 60 f_123767_ particles. super then sees the refilled value.
	 * The cooldown blocks another refill until m_8107_ has lowered it back to 0.
	 */
	public boolean m_21224_() {
        if (this.m_21223_() <= 0.0F && getSelfRepairCooldown() == 0 && (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()) || this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()))) {
            this.resetSelfRepairCooldown();
   			// The pitch is 1 minus a float in [0,1) minus a fifth of another, so it falls between
   			// about -0.2 and 1.
   			this.m_5496_(SoundEvents.f_12513_, 3.75F, 1.0F - this.f_19796_.nextFloat() - this.f_19796_.nextFloat() * 0.2F);
            this.m_5496_(SoundEvents.f_12513_, 3.75F, 1.0F);
            this.m_21153_(m_21233_());
            for(int i =0; i < 60; ++i) {
                this.f_19853_.m_6493_(ParticleTypes.f_123767_, true, this.m_20208_(1.0D), this.m_20187_() + this.f_19796_.nextFloat(), this.m_20262_(1.0D), (this.f_19796_.nextDouble() - 0.5D) * 2D, -this.f_19796_.nextDouble(), (this.f_19796_.nextDouble() - 0.5D) * 2D);
            }
         }
         return super.m_21224_();
	}
	public void setSelfRepairCooldown(int value) { this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, value); }
	public int getSelfRepairCooldown() { return this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN); }
	/**
	 * 6000 is the full cooldown; m_8107_ lowers it by one per call while m_6084_ holds.
	 */
	public void resetSelfRepairCooldown() { this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, 6000); }
	public void tickSelfRepairCooldown() {
		this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN) - 1);
	}
	/**
	 * The menu works directly on this entity's handler, so changes made in it reach setItem
	 * through onContentsChanged, and dataAccess supplies the entity id.
	 */
	public AbstractContainerMenu m_7208_(int id, @NotNull Inventory playerInventory, @NotNull Player player) { return new LGGContainer(id, playerInventory, this.inventory, this, this.dataAccess); }
	/**
	 * Checks run in order. When m_21674_ is true for the player, it returns PASS. Items.f_42656_
	 * returns at once, and Items.f_42416_ is used only while m_21223_ is below m_21233_. The
	 * teleporter acts only when m_6047_ is true. Every other case opens the menu on the server.
	 */
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (this.m_21674_(player)) {
	         return InteractionResult.PASS;
        }
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(Items.f_42656_)) { return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        } else if (this.m_21223_() < this.m_21233_() && itemstack.m_150930_(Items.f_42416_)) {
           this.m_5634_(IRON_INGOT_HEAL_AMOUNT);
           float pitch = 0.7F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F;
           this.m_5496_(SoundEvents.f_12009_, 1.3F, pitch);
           if (!player.m_150110_().f_35937_) { itemstack.m_41774_(1); }
           return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        } else if (itemstack.m_150930_(Registration.LGG_TELEPORTER.get())) {
           if (!player.m_6047_()) { return InteractionResult.PASS;
           } else {
              if (!this.f_19853_.f_46443_) {
            	  this.trackGolem = true;
                  CompoundTag compoundtag = itemstack.m_41784_();
                  ListTag listtag = compoundtag.m_128437_("LateGameGolems", 10);
            	  for (int i = 0; i < listtag.size(); ++i) { 
 					 CompoundTag compoundtag1 = listtag.m_128728_(i);
 					 if (Objects.equals(this.m_142081_().toString(), compoundtag1.m_128342_("LateGameGolem").toString())) { return InteractionResult.m_19078_(this.f_19853_.f_46443_); }}
            	  CompoundTag tag = new CompoundTag();
            	  tag.m_128362_("LateGameGolem", this.m_142081_());
            	  listtag.add(tag);
            	  compoundtag.m_128365_("LateGameGolems", listtag);
              }
              return InteractionResult.m_19078_(this.f_19853_.f_46443_); }
        } else {
           if (!this.f_19853_.f_46443_) { if (player instanceof ServerPlayer) {
           		ServerPlayer serverPlayer = (ServerPlayer)player;
           		// Recorded before the menu opens so onContentsChanged can make this player owner
           		// when a follower chip is placed.
           		this.playerUUID = player.m_142081_(); 
           		NetworkHooks.openGui(serverPlayer, this); }
           	}
           return InteractionResult.m_19078_(this.f_19853_.f_46443_); }
	}
    /**
     * Not written by m_7380_, so after loading it stays null until a player opens the menu again.
     */
    private UUID playerUUID = null;
	/**
	 * False when either crystal slot holds LGG_GEM_SWIM_SPEED, true otherwise.
	 */
	protected boolean m_6129_() { return !this.getItem(SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get()) && !this.getItem(SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get());
    }
	public boolean hasWeapon() { return !this.getItem(SLOT_WEAPON).m_41619_(); }
	public boolean hasSword() { return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_SWORD_TAG); }
	public boolean hasSpear() { return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_SPEAR_TAG); }
	public boolean hasAxe() { return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_AXE_TAG); }
	public boolean hasMace() { return this.getItem(SLOT_WEAPON).m_204117_(Registration.LGG_MACE_TAG); }
	public boolean hasSpecialWeapon() { return !this.getItem(SLOT_SPECIAL_WEAPON).m_41619_(); }
	public boolean hasDeathProcess() { return !this.getItem(SLOT_DEATH_PROCESS).m_41619_(); }
	public boolean hasSpecialWeapon2() { return !this.getItem(SLOT_SPECIAL_WEAPON_2).m_41619_(); }
	/**
	 * True when either special-weapon slot holds an item tagged LGG_SPECIAL_WEAPON_ARM_TAG.
	 */
	public boolean hasSpecialArmWeapon() { return this.getItem(SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) || this.getItem(SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG); }
	/**
	 * Returns 0 when neither slot holds a heavy-tag item, 2 when only slot 2 does, and 1 when slot
	 * 3 does, whatever slot 2 holds, because the second check overwrites the first.
	 */
	public int hasHeavySpecialWeapon() {
    	int heavySlot = 0;
		if (this.getItem(SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG)) { heavySlot = 2; }
		if (this.getItem(SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG)) { heavySlot = 1; }
		return heavySlot;
    }
	/**
	 * Plain fields, neither synced nor saved, so each side keeps its own value and both reset to
	 * true on load.
	 */
	public void setAnimateShoulderWeapon(boolean shouldAnimateShoulderWeapon) { this.shouldAnimateShoulderWeapon = shouldAnimateShoulderWeapon; }
	public boolean shouldAnimateShoulderWeapon() { return this.shouldAnimateShoulderWeapon; }
	public void setDisplayName(boolean shouldDisplayName) { this.shouldDisplayName = shouldDisplayName; }
	public boolean shouldDisplayName() { return this.shouldDisplayName; }
	/**
	 * Writes the tracking flag, bodyRot, teleport coordinates as doubles, both dimension strings,
	 * the cooldown, the whole handler, and the owner if present. trackGolemFollow and
	 * trackGolemRepair are not written; onLoad rebuilds them when it replays the chip and
	 * death-process slots.
	 */
	public void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128379_("TrackGolem", this.trackGolem);
		compound.m_128350_("BodyRot", this.bodyRot);
        compound.m_128347_("TeleportX", this.getTeleportPos().m_123341_());
        compound.m_128347_("TeleportY", this.getTeleportPos().m_123342_());
        compound.m_128347_("TeleportZ", this.getTeleportPos().m_123343_());
        compound.m_128359_("CurrentDimensionLevel", this.f_19804_.m_135370_(DIMENSION_KEY));
        compound.m_128359_("CurrentDimensionTitle", this.f_19804_.m_135370_(DIMENSION_TITLE));
        compound.m_128405_("SelfRepairCooldown", getSelfRepairCooldown());
        compound.m_128365_("Inventory", this.inventory.serializeNBT());
        if (this.getOwnerUUID() != null) {
           compound.m_128362_("Owner", this.getOwnerUUID());
        }
	}
	/**
	 * Restores fields before the inventory, so when onLoad replays a teleport process with
	 * isloadingitems set, the teleport position and dimension just read are kept rather than
	 * replaced by the current location.
	 */
	public void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		this.trackGolem = compound.m_128471_("TrackGolem");
		this.bodyRot = compound.m_128457_("BodyRot");
		this.setSelfRepairCooldown(compound.m_128451_("SelfRepairCooldown"));
		this.setTeleportPos(new BlockPos(compound.m_128459_("TeleportX"), compound.m_128459_("TeleportY"), compound.m_128459_("TeleportZ")));
		this.setCurrentDimensionName(compound.m_128461_("CurrentDimensionLevel"), compound.m_128461_("CurrentDimensionTitle"));
        this.inventory.deserializeNBT(compound.m_128469_("Inventory"));
        if (compound.m_128403_("Owner")) {
            setOwnerUUID(compound.m_128342_("Owner"));
         }
	}
	/**
	 * Returns the rotation captured with a teleport process, or the saved BodyRot, 0 if none has
	 * been set.
	 */
	public float getBodyRot() { return bodyRot; }
	float bodyRot = 0F;
	protected void m_7285_(MobEffectInstance effectInstance) { super.m_7285_(effectInstance); }
	/**
	 * Chunk coordinates taken when the field initialisers run. forceLoadGolemPos advances them
	 * only while the entity is tracked.
	 */
	private int oldChunkCoordX = this.m_146902_().f_45578_;
    private int oldChunkCoordZ = this.m_146902_().f_45579_;
    /**
     * True when any of the three tracking reasons holds; setTrackedGolem below changes only the
     * teleporter flag.
     */
    public boolean getTrackedGolem() { return this.trackGolem || this.trackGolemFollow || this.trackGolemRepair; }
    public void setTrackedGolem(boolean isTracked) { this.trackGolem = isTracked; }
    /**
     * Set by setItem. flamers picks the flame origin height and whether a second stream is
     * spawned, and lasers multiplies laser damage. flamerAttack does nothing until doFlameAttack
     * is set, and setItem sets flamers at the same moment, so the starting 2 is replaced before
     * use.
     */
    private int flamers = 2;
    private int lasers = 1;
    /**
     * Per-weapon step counters, raised once per server tick while engaged and reset, or for the
     * minigun lowered or parked, when not.
     */
    int attackFlamer = 0;
    int attackMinigun = 0;
    int attackLaser = 0;
	/**
	 * On the server it runs chunk forcing, gem effects and the UI copies, then the three attacks
	 * against the same m_5448_ target in that order. On the client it only re-applies the synced
	 * yaw and pitch while any ROTATE_* flag is set.
	 */
	public void m_8119_() {
		super.m_8119_();
		if (!f_19853_.m_5776_()) { forceLoadGolemPos(); giveGolemGemEffects(); updateDamageUI(); LivingEntity livingentity = m_5448_(); laserAttack(livingentity); flamerAttack(livingentity); minigunAttack(livingentity);
		} else { if (this.m_20088_().m_135370_(LGGEntity.ROTATE_MINIGUN) || this.m_20088_().m_135370_(LGGEntity.ROTATE_FIRE) || this.m_20088_().m_135370_(LGGEntity.ROTATE_LASER)) {
		rotateEverything(this.m_20088_().m_135370_(LGGEntity.ROTATE_YAW), this.m_20088_().m_135370_(LGGEntity.ROTATE_PITCH)); }}
	}
	/**
	 * While any tracking flag is set, the forced chunk follows the entity. On entering a new
	 * chunk, the old one is released and the new one forced, not ticking, under "lategamegolems"
	 * with this entity as owner. The stored coordinates only advance while the entity is tracked;
	 * an untracked entity away from them releases the chunk they name, in case it was forced.
	 */
	private void forceLoadGolemPos() {
	    if (this.m_146902_().f_45578_ != oldChunkCoordX || this.m_146902_().f_45579_ != oldChunkCoordZ) {
	        if (this.trackGolem || this.trackGolemFollow || this.trackGolemRepair) {
	            ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, oldChunkCoordX, oldChunkCoordZ, false, false);
	            ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, true, false);
	            oldChunkCoordX = this.m_146902_().f_45578_;
	            oldChunkCoordZ = this.m_146902_().f_45579_;
	        } else {
	            ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, oldChunkCoordX, oldChunkCoordZ, false, false);
	        }
	    }
	}
	/**
	 * Each gem effect is re-applied only after it has run out (m_21023_ false): amplifier 0 for
	 * one matching crystal, 1 for two, and nothing when neither crystal matches. The short
	 * durations of 60, 20, 20 and 6 mean the effects lapse soon after a gem is removed.
	 */
	private void giveGolemGemEffects() {
		if (!m_21023_(MobEffects.f_19605_)) {
			int ampl = -1;
			if (this.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_REGEN.get())) {
				ampl++; }
			if (this.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_REGEN.get())) {
				ampl++; }
			if (ampl >= 0) {
				m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, ampl, false, false, false)); }
		}
		if (!m_21023_(MobEffects.f_19607_)) {
			int ampl = -1;
			if (this.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
				ampl++; }
			if (this.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
				ampl++; }
			if (ampl >= 0) {
				m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, ampl, false, false, false)); }
		}
		if (!m_21023_(MobEffects.f_19596_)) {
			int ampl = -1;
			if (this.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SPEED.get())) {
				ampl++; }
			if (this.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SPEED.get())) {
				ampl++; }
			if (ampl >= 0) {
				m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, ampl, false, false, false)); }
		}
		if (!m_21023_(MobEffects.f_19600_)) {
			int ampl = -1;
			if (this.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
				ampl++; }
			if (this.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
				ampl++; }
			if (ampl >= 0) {
				m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6, ampl, false, false, false)); }
		}
	}
	/**
	 * Skipped unless m_6084_ is true, so DAMAGE and ATTACKKNOCKBACK keep their last values once it
	 * is false.
	 */
	private void updateDamageUI() { if (this.m_6084_()) { this.f_19804_.m_135381_(DAMAGE, (float) this.m_21133_(Attributes.f_22281_)); this.f_19804_.m_135381_(ATTACKKNOCKBACK, (float) this.m_21133_(Attributes.f_22282_)); }}
	/**
	 * Returns a point relative to the entity: the m_20171_ vector for (extraPitch, BodyPitch)
	 * scaled by dist, plus that vector's m_82537_ with m_20214_ for the same angles scaled by
	 * side, added to the position raised by up. Flame and bullet origins come from here.
	 */
	private Vec3 fowardSidePos(final float dist, final float side, final float up, float extraPitch, float BodyPitch) {
		Vec3 vec3 = m_20171_(extraPitch, BodyPitch);
        Vec3 originFoward = vec3.m_82490_(dist);
        final Vec3 originLook = vec3.m_82537_(m_20214_(extraPitch, BodyPitch)).m_82490_(side).m_82549_(originFoward);
        return new Vec3(m_20182_().f_82479_, m_20182_().f_82480_+up, m_20182_().f_82481_).m_82549_(originLook);
	}
	/**
	 * Runs when the laser is on, off cooldown, and the target's m_20280_ is below 6512.
	 * attackLaser rises by one per call. Steps 8 and 9 publish the target id, step 10 plays the
	 * shot sounds, step 11 a second pair when lasers is 2, and steps 10 to 20 deal damage.
	 */
	private void laserAttack(LivingEntity livingentity) {
		if (doLaserAttack && getLaserCooldown() <= 0 && livingentity != null && m_20280_(livingentity) < 6512) {
			attackLaser++;
			if (attackLaser == 8) { setActiveAttackTarget(livingentity.m_142049_()); }
			if (attackLaser == 9) { setActiveAttackTarget(livingentity.m_142049_()); }
			// The two random floats vary the volume by up to 0.1 and the pitch by up to ±0.3
			// around 0.95; a new Random is created for each sound step.
			if (attackLaser == 10) { Random rand = new Random(); float rand1 = rand.nextFloat(); float rand2 = rand.nextFloat(); m_5496_(Registration.LGG_SOUND_LASER.get(), 1.5f + (rand1*0.1f), 0.95f + ((rand2-rand1)*0.3f)); m_5496_(Registration.LGG_SOUND_LASER_ECHO.get(), 15f + (rand1*0.1f), 0.95f + ((rand2-rand1)*0.3f)); }
			if (attackLaser == 11) { if (lasers == 2) { Random rand = new Random(); float rand1 = rand.nextFloat(); float rand2 = rand.nextFloat(); m_5496_(Registration.LGG_SOUND_LASER.get(), 1.5f + (rand1*0.1f), 0.95f + ((rand1-rand2)*0.3f)); m_5496_(Registration.LGG_SOUND_LASER_ECHO.get(), 15f + (rand1*0.1f), 0.95f + ((rand2-rand1)*0.3f)); }}
			if (attackLaser >= 10 && attackLaser <= 20) {
				setActiveAttackTarget(livingentity.m_142049_());
				// Eleven hits from step 10 to 20 at 4.4 each give 48.4 in total with one laser and
				// 96.8 with two, unless the target drops out first.
				float damage = 4.4F * lasers;
				// The victim's f_19802_ is set to 0 only for this call and then put back, so
				// m_6469_ sees 0 while any other damage afterwards sees the old value.
				int hurtTimerSwap = livingentity.f_19802_; livingentity.f_19802_ = 0;
				livingentity.m_6469_(DamageSource.m_19340_(this, this), damage);
				livingentity.f_19802_ = hurtTimerSwap;
				// When the target is no longer m_6084_, the counter, id and ROTATE_LASER are reset
				// and the cooldown becomes 100 plus a draw of 1 to 9.
				if (!livingentity.m_6084_()) { setActiveAttackTarget(0); attackLaser = 0; this.m_20088_().m_135381_(LGGEntity.ROTATE_LASER, false); setLaserCoolDown(m_21187_().nextInt(1,10)); }
			}
			// At step 20 the burst ends with the same reset. On any step below 20 the entity is
			// turned to the target's eye height and the angles are published, with ROTATE_LASER
			// set so the client follows.
			if (attackLaser >= 20) { setLaserCoolDown(m_21187_().nextInt(1,10)); setActiveAttackTarget(0); this.m_20088_().m_135381_(LGGEntity.ROTATE_LASER, false); attackLaser = 0;
			} else { float[] yawpitch = getLookNumbers(new Vec3(livingentity.m_20185_(), livingentity.m_20188_(), livingentity.m_20189_())); rotateEverything(yawpitch[0], yawpitch[1]); this.m_20088_().m_135381_(LGGEntity.ROTATE_YAW, yawpitch[0]); this.m_20088_().m_135381_(LGGEntity.ROTATE_PITCH, yawpitch[1]); this.m_20088_().m_135381_(LGGEntity.ROTATE_LASER, true); }
		} else {
			// The cooldown counts down only on calls where the laser does not run. The id is
			// cleared on each such call, and the 101 to 109 cooldown means at least that many
			// calls pass between bursts.
			if (getLaserCooldown() > 0) { tickLaserCooldown(); }
			this.f_19804_.m_135381_(LGGEntity.ROTATE_LASER, false); attackLaser = 0; setActiveAttackTarget(0);
		}
	}
	/**
	 * Runs while the flamer is on and the target's m_20280_ is below 100. Each call adds the speed
	 * penalty if missing, aims, and raises ROTATE_FIRE and PLAY_FIRE_SOUND. From step 5, flames
	 * spawn only on even steps, so steps 6, 8 and 10 fire, one volley every two calls.
	 */
	private void flamerAttack(LivingEntity livingentity) {
		if (doFlameAttack && livingentity != null && m_20280_(livingentity) < 100) {
			attackFlamer++;
			AttributeInstance flamerSpeed = this.m_21204_().m_22146_(Attributes.f_22279_);
	    	if (flamerSpeed != null && !flamerSpeed.m_22109_(SPEED_MODIFIER_FLAME)) { flamerSpeed.m_22125_(SPEED_MODIFIER_FLAME); }
			float[] yawpitch = getLookNumbers(new Vec3(livingentity.m_20185_(), livingentity.m_20188_(), livingentity.m_20189_())); rotateEverything(yawpitch[0], yawpitch[1]); this.m_20088_().m_135381_(LGGEntity.ROTATE_YAW, yawpitch[0]); this.m_20088_().m_135381_(LGGEntity.ROTATE_PITCH, yawpitch[1]);
			this.m_20088_().m_135381_(LGGEntity.ROTATE_FIRE, true); this.m_20088_().m_135381_(LGGEntity.PLAY_FIRE_SOUND, true);
			if (attackFlamer >= 5) {
				float yawoffset = 8.0F;
				if (attackFlamer%2 == 0) {
					FlameEntity flameEntity = new FlameEntity(Registration.LGG_FLAME_ENTITY.get(), f_19853_);
					// With two flamers the first stream starts at height 2.5 instead of 2.0,
					// leaving room for the second stream below it at 2.1 with a pitch offset of 8
					// instead of 15.
					Vec3 originPos; if (flamers == 2) { originPos = fowardSidePos(3.0F, 0.4F, 2.5F, this.m_146909_()+15F, f_20883_-1.0F); } else { originPos = fowardSidePos(3.0F, 0.4F, 2.0F, this.m_146909_()+15F, f_20883_-1.0F); }
					flameEntity.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
					// With one flamer the single stream stands for whichever slot holds it, so a
					// magic flamer in slot 3 marks that stream too; with two, slot 3's flag goes
					// to the second stream instead.
					if (magicFlamer1) { flameEntity.setMagic(); }
					if (magicFlamer2 && flamers == 1) { flameEntity.setMagic(); }
					flameEntity.shootFromRotation(this, this.m_146909_()-5.0F, f_20883_-yawoffset, 0.0F, 0.7F);
					// Each flame gets a variant picked at random from FlameEntity.Variant.values()
					// using m_21187_.
					flameEntity.setTypeVariant(Util.m_137545_(FlameEntity.Variant.values(), this.m_21187_()).getId());
					this.f_19853_.m_7967_(flameEntity);
					if (flamers == 2) {
						Vec3 pos2 = fowardSidePos(3.05F, 0.4F, 2.1F, this.m_146909_()+8F, f_20883_-1.0F);
						flameEntity = new FlameEntity(Registration.LGG_FLAME_ENTITY.get(), f_19853_);
						flameEntity.m_6034_(pos2.f_82479_, pos2.f_82480_, pos2.f_82481_);
						if (magicFlamer2) { flameEntity.setMagic(); }
						flameEntity.setTypeVariant(Util.m_137545_(FlameEntity.Variant.values(), this.m_21187_()).getId());
						flameEntity.shootFromRotation(this, this.m_146909_()-5.0F, f_20883_-yawoffset, 0.0F, 0.7F);
						this.f_19853_.m_7967_(flameEntity);
					}}}
		} else {
			// Out of range or without a target, the counter restarts from 0, the fire flags are
			// cleared, and the speed penalty is removed by UUID.
			attackFlamer = 0;
			this.f_19804_.m_135381_(LGGEntity.ROTATE_FIRE, false);
			this.m_20088_().m_135381_(LGGEntity.PLAY_FIRE_SOUND, false);
	    	AttributeInstance flamerSpeed = this.m_21204_().m_22146_(Attributes.f_22279_);
	    	if (flamerSpeed != null) { flamerSpeed.m_22120_(FLAMER_SPEED_MODIFIER_UUID); }
		}
	}
	/**
	 * Runs while the minigun is on and the target's m_20280_ is below 4288. Steps 1 to 19 only
	 * spin up. From step 20 each call aims and fires one bullet, a second on even steps and a
	 * third on steps divisible by 5: step 20 fires three, 21 one, 22 two, and 25 two.
	 */
	private void minigunAttack(LivingEntity livingentity) {
		if (doMinigunAttack && livingentity != null && m_20280_(livingentity) < 4288) {
			AttributeInstance minigunSpeed = this.m_21204_().m_22146_(Attributes.f_22279_);
	    	if (minigunSpeed != null && !minigunSpeed.m_22109_(SPEED_MODIFIER_MINIGUN)) { minigunSpeed.m_22125_(SPEED_MODIFIER_MINIGUN); }
			attackMinigun++;
			if (attackMinigun >= 20) {
				// lead the target by its motion, scaled with distance
		 		Vec3 speed; double xSpeed = 2.5D;
		 		// The velocity source is chosen by case: full velocity when m_20068_ is true, the
		 		// velocity of the m_20202_ entity when there is one, and otherwise the entity's
		 		// own velocity, whose vertical part is kept when it is below 0.01 and set to 0
		 		// otherwise.
		 		if (livingentity.m_20068_()) {
		 			speed = new Vec3(livingentity.m_20184_().f_82479_, livingentity.m_20184_().f_82480_, livingentity.m_20184_().f_82481_);
		 		} else if ((livingentity.m_20202_() != null)) {
		 			speed = new Vec3(livingentity.m_20202_().m_20184_().f_82479_, livingentity.m_20202_().m_20184_().f_82480_, livingentity.m_20202_().m_20184_().f_82481_);
		 		} else if (livingentity.m_20184_().f_82480_ < -0.08F || livingentity.m_20184_().f_82480_ < 0.01F) {
		 			speed = new Vec3(livingentity.m_20184_().f_82479_, livingentity.m_20184_().f_82480_, livingentity.m_20184_().f_82481_);
		 		} else { speed = new Vec3(livingentity.m_20184_().f_82479_, 0D, livingentity.m_20184_().f_82481_); }
		 		double distance = m_20280_(livingentity);
		 		// The factor is 2.5 plus 0.001 times m_20280_, so at 400 the velocity is
		 		// multiplied by 2.9 before it is added to the target point.
		 		speed = speed.m_82490_(xSpeed+(distance*0.001F));
		 		// One block is added above m_20188_ in the aim point, on top of the scaled
		 		// vertical velocity.
		 		float[] lookNumbers = getLookNumbers(new Vec3(livingentity.m_20185_()+speed.f_82479_, livingentity.m_20188_()+1+speed.f_82480_, livingentity.m_20189_()+speed.f_82481_));
		        rotateEverything(lookNumbers[0], lookNumbers[1]);
				this.f_19804_.m_135381_(LGGEntity.ROTATE_YAW, lookNumbers[0]); this.f_19804_.m_135381_(LGGEntity.ROTATE_PITCH, lookNumbers[1]); this.f_19804_.m_135381_(LGGEntity.ROTATE_MINIGUN, true); this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND, true);
				// Slot 2 is used when it holds the minigun, otherwise slot 3; the same stack's
				// GeckoLib id drives the fire animation sent to trackers and to this entity.
				ItemStack stack; if (this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON).m_41720_() == Registration.LGG_MINIGUN.get()) { stack = this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON); } else { stack = this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2); }
                int id = GeckoLibUtil.guaranteeIDForStack(stack, (ServerLevel) this.f_19853_);
				PacketDistributor.PacketTarget target = PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> { return this; });
				GeckoLibNetwork.syncAnimation(target, (MinigunItem) stack.m_41720_(), id, MinigunItem.ANIM_FIRE);
				Vec3 originPos = fowardSidePos(2.05F, 0.79F, 1.36F, this.f_19860_-1F, f_20883_-1F);
				BulletEntity heavyBullet = new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), f_19853_);
				heavyBullet.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
				// The three shootFromRotation calls differ only in their last argument, 3.0, 6.0
				// and 9.0; all start from the same originPos.
				heavyBullet.shootFromRotation(this, m_146909_()-1.0F, f_20885_-1.0F, 0F, 2F, 3.0F);
				this.f_19853_.m_7967_(heavyBullet);
				if (attackMinigun%2 == 0) {
					heavyBullet = new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), f_19853_);
					heavyBullet.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
					heavyBullet.shootFromRotation(this, m_146909_()-1.0F, f_20885_-1.0F, 0F, 2F, 6.0F);
					this.f_19853_.m_7967_(heavyBullet); }
				if (attackMinigun%5 == 0) {
					heavyBullet = new BulletEntity(Registration.LGG_BULLET_ENTITY.get(), f_19853_);
					heavyBullet.m_6034_(originPos.f_82479_, originPos.f_82480_, originPos.f_82481_);
					heavyBullet.shootFromRotation(this, m_146909_()-1.0F, f_20885_-1.0F, 0F, 2F, 9.0F);
					this.f_19853_.m_7967_(heavyBullet);
				}
			} else {
				// During spin-up only the ready animation and PLAY_MINIGUN_SOUND are sent; nothing
				// is fired and the aim is not updated.
				this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, true);
				ItemStack stack; if (this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())) { stack = this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON); } else { stack = this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2); }
                int id = GeckoLibUtil.guaranteeIDForStack(stack, (ServerLevel) this.f_19853_);
				PacketDistributor.PacketTarget target = PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> { return this; });
				GeckoLibNetwork.syncAnimation(target, (MinigunItem) stack.m_41720_(), id, MinigunItem.ANIM_READY);
			}
		} else { 
			this.f_19804_.m_135381_(LGGEntity.ROTATE_MINIGUN, false);
			this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND, false);
            AttributeInstance minigunSpeed = this.m_21204_().m_22146_(Attributes.f_22279_);
            if (minigunSpeed != null) { minigunSpeed.m_22120_(MINIGUN_SPEED_MODIFIER_UUID); }
            if (this.getItem(LGGEntity.SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_GUARD.get()) && doMinigunAttack) {
				this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, true); attackMinigun = 10; ItemStack stack; if (this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())) { stack = this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON); } else { stack = this.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2); }
                int id = GeckoLibUtil.guaranteeIDForStack(stack, (ServerLevel) this.f_19853_);
				PacketDistributor.PacketTarget target = PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> { return this; });
				GeckoLibNetwork.syncAnimation(target, (MinigunItem) stack.m_41720_(), id, MinigunItem.ANIM_READY);
            } else {
			    if (attackMinigun > 0) { attackMinigun--;}
			    this.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, false);
            }
		}
	}
	/**
	 * Yaw comes from the horizontal offsets and pitch from the height difference against m_20188_
	 * over the horizontal distance. Each m_14136_ result is negated and multiplied by
	 * 57.29577951308232, which is 180/π.
	 */
	public float[] getLookNumbers(Vec3 target) { 
	    double dX = target.f_82479_ - this.m_20185_(); 
	    double dZ = target.f_82481_ - this.m_20189_(); 
	    double dY = target.f_82480_ - this.m_20188_();
	    double horizontalDistance = Math.sqrt(dX * dX + dZ * dZ);
	    final float yaw = (float)(-Mth.m_14136_(dX, dZ) * 57.29577951308232D);
	    final float pitch = (float)(-Mth.m_14136_(dY, horizontalDistance) * 57.29577951308232D);
	    return new float[]{ yaw, pitch }; 
	}
	/**
	 * After yaw and pitch are set, m_146908_ is copied into f_20883_ and f_20885_ so all three
	 * angles match; both the server aim code and the client tick call this.
	 */
	public void rotateEverything(float yaw, float pitch) {
		this.m_146922_(yaw);
		this.m_146926_(pitch);
		this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.m_146908_();
    }
	/**
	 * Returns f_19797_ as it stands.
	 */
	public int tickTimer() { return this.f_19797_; }
	/**
	 * With a teleport process in slot 0, it plays f_11852_ at volume 10 and returns f_11757_
	 * instead of the inherited sound; every other slot content returns the inherited sound.
	 */
	protected SoundEvent m_5592_() {
		if (this.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()) || this.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) { this.m_5496_(SoundEvents.f_11852_, 10.0F, 0.7F); return SoundEvents.f_11757_; }
		return super.m_5592_(); }
	/**
	 * The entity is removed with m_146870_ before any blast, and the pattern is picked by the item
	 * in slot 6, which is SLOT_UPGRADE. The loops step z and zz by 2, so the pass count depends on
	 * bombSize. A value of 2 gives one pass with xzoffset 0. A value of 4 gives four passes
	 * with xzoffset 0 and 12. A value of 8 gives sixteen passes with xzoffset 0, 12, 24 and 36. A
	 * value of 16 gives sixty-four passes, reaching 84. Every blast has strength 16. The lingering
	 * cloud and the final sound take the last xzoffset of the loop as their size and volume; with
	 * an empty slot both are 8.
	 */
	private void explodeLGGEntity() {
		this.m_146870_();
		if (this.getItem(LGGEntity.SLOT_UPGRADE).m_41619_()) { float strength = 16.0F; float xzoffset = 1.0F; superExplosion(xzoffset, 0.0F, 0.0F, strength, false); spawnLingeringCloud(8F); this.m_5496_(SoundEvents.f_11913_, 8F, 0.6F); }
		if (this.getItem(LGGEntity.SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_IRON.get())) { float strength = 16.0F; float xzoffset = 1.0F; float bombSize = 2F; for (int z = 0; z < bombSize; z+=2) { for (int zz = 0; zz < bombSize; zz+=2) { xzoffset = 6*z; superExplosion(xzoffset, 0.0F, 0.0F, strength, false); float yoffset = 8.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); }}
			spawnLingeringCloud(xzoffset); this.m_5496_(SoundEvents.f_11913_, xzoffset, 0.6F); }
		if (this.getItem(LGGEntity.SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) { float strength = 16.0F; float xzoffset = 1.0F; float bombSize = 4F; for (int z = 0; z < bombSize; z+=2) { for (int zz = 0; zz < bombSize; zz+=2) { xzoffset = 6*z; 
			// Emerald pattern: blasts are placed with the second argument at 0, ±8, ±16 and,
			// except on the last pass where z is 2, ±24. Calls with the third argument 3 and 6 add
			// the allOver blasts around the 0 and ±8 rings.
			float yoffset = 3.0F; superExplosion(xzoffset, 0.0F, 0.0F, strength, false); if ((zz == 0 || zz == 2)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); } yoffset = 6.0F; if ((zz == 0)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); }
			yoffset = 8.0F; float xzoffsetsolo = 3.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if ((zz == 0 || zz == 2)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } xzoffsetsolo = 6.0F; if ((zz == 0)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); }
			yoffset = -yoffset; xzoffsetsolo = 3.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if ((zz == 0 || zz == 2)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } xzoffsetsolo = 6.0F; if ((zz == 0)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); }
			yoffset = 16.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if(z < bombSize-2) { yoffset = 24.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); }}} 
			spawnLingeringCloud(xzoffset); this.m_5496_(SoundEvents.f_11913_, xzoffset, 0.6F); }
		if (this.getItem(LGGEntity.SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) { float strength = 16.0F; float xzoffset = 1.0F; float bombSize = 8F; for (int z = 0; z < bombSize; z+=2) { for (int zz = 0; zz < bombSize; zz+=2) { xzoffset = 6*z; 
			// Diamond pattern: second arguments of 0, ±12 and ±24, with allOver blasts using third
			// arguments 12 and 24, and ±36 except when z reaches 6.
			float yoffset = 12.0F; superExplosion(xzoffset, 0.0F, 0.0F, strength, false); if ((zz == 0 || zz == 2)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); } yoffset = 24.0F; if ((zz == 0)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); }
			yoffset = 12.0F; float xzoffsetsolo = 12.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if ((zz == 0 || zz == 2)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } xzoffsetsolo = 24.0F; if ((zz == 0)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); }
			yoffset = -yoffset; xzoffsetsolo = 12.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if ((zz == 0 || zz == 2)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } xzoffsetsolo = 24.0F; if ((zz == 0)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); }
			yoffset = 24.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if(z < bombSize-2) { yoffset = 36.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); }}} 
			spawnLingeringCloud(xzoffset); this.m_5496_(SoundEvents.f_11913_, xzoffset, 0.6F); }
		if (this.getItem(LGGEntity.SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) { if (this.getItem(LGGEntity.SLOT_UPGRADE).m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) { float strength = 16.0F; float xzoffset = 1.0F; float bombSize = 16F; for (int z = 0; z < bombSize; z+=2) { for (int zz = 0; zz < bombSize; zz+=2) { xzoffset = 6*z; 
			// Netherite pattern: the allOver blasts depend on z rather than zz. Third argument 12
			// is used for z up to 6, 24 for z up to 4, and 36 only at z 0. The ±40 and ±48 rings
			// are left out when z is 14.
			float yoffset = 12.0F; superExplosion(xzoffset, 0.0F, 0.0F, strength, false); if ((z == 0 || z == 2 || z == 4 || z == 6)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); } yoffset = 24.0F; if ((z == 0 || z == 2 || z == 4)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); } yoffset = 36.0F; if ((z == 0)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); }
			yoffset = 12.0F; float xzoffsetsolo = 12.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if ((z == 0 || z == 2 || z == 4 || z == 6)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } xzoffsetsolo = 24.0F; if ((z == 0 || z == 2 || z == 4)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } yoffset = 36.0F; if ((z == 0)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); }
			yoffset = -12.0F; xzoffsetsolo = 12.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); if ((z == 0 || z == 2 || z == 4 || z == 6)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } xzoffsetsolo = 24.0F; if ((z == 0 || z == 2 || z == 4)) { superExplosion(xzoffset, yoffset, xzoffsetsolo, strength, true); } yoffset = 36.0F; if ((z == 0)) { superExplosion(xzoffset, 0.0F, yoffset, strength, true); }
			yoffset = 24.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false);
			yoffset = 36.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false);
			if(z < bombSize-2) { yoffset = 48.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); }
			if(z < bombSize-2) { yoffset = 40.0F; superExplosion(xzoffset, yoffset, 0.0F, strength, false); yoffset = -yoffset; superExplosion(xzoffset, yoffset, 0.0F, strength, false); }
			}} 
			spawnLingeringCloud(xzoffset); this.m_5496_(SoundEvents.f_11913_, xzoffset, 0.6F); }
	}}
	/**
	 * Blocks are destroyed only when ForgeEventFactory.getMobGriefingEvent allows it. Without
	 * allOver it sets off four blasts at the entity's height, (x+yoffset, z±xzoffset) and
	 * (x±xzoffset, z+yoffset), so yoffset shifts sideways rather than vertically. With allOver
	 * those four repeat both yoffset2 above and below. With both offsets at 0, all four land on
	 * the entity.
	 */
	private void superExplosion(float xzoffset, float yoffset, float yoffset2, float strength, boolean allOver) {
		Explosion.BlockInteraction blockInteraction = ForgeEventFactory.getMobGriefingEvent(this.f_19853_, this) ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.NONE;
		if (allOver) {
			this.f_19853_.m_46511_(this, this.m_20185_()+yoffset, this.m_20186_()+yoffset2, this.m_20189_()+xzoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+yoffset, this.m_20186_()+yoffset2, this.m_20189_()-xzoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+xzoffset, this.m_20186_()+yoffset2, this.m_20189_()+yoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()-xzoffset, this.m_20186_()+yoffset2, this.m_20189_()+yoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+yoffset, this.m_20186_()-yoffset2, this.m_20189_()+xzoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+yoffset, this.m_20186_()-yoffset2, this.m_20189_()-xzoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+xzoffset, this.m_20186_()-yoffset2, this.m_20189_()+yoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()-xzoffset, this.m_20186_()-yoffset2, this.m_20189_()+yoffset, strength, blockInteraction);
		} else {
			this.f_19853_.m_46511_(this, this.m_20185_()+yoffset, this.m_20186_(), this.m_20189_()+xzoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+yoffset, this.m_20186_(), this.m_20189_()-xzoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()+xzoffset, this.m_20186_(), this.m_20189_()+yoffset, strength, blockInteraction);
			this.f_19853_.m_46511_(this, this.m_20185_()-xzoffset, this.m_20186_(), this.m_20189_()+yoffset, strength, blockInteraction);
		}
	}
	/**
	 * Nothing is spawned when m_21220_ is empty. Otherwise one cloud is placed at the position,
	 * the argument goes to m_19712_, and each effect is copied into a new MobEffectInstance rather
	 * than shared with this entity.
	 */
	private void spawnLingeringCloud(float strength) {
		Collection<MobEffectInstance> collection = this.m_21220_();
		if (!collection.isEmpty()) {
			AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_());
			areaeffectcloud.m_19712_(strength);
			areaeffectcloud.m_19732_(-1.5F);
			areaeffectcloud.m_19740_(1);
			areaeffectcloud.m_19734_(areaeffectcloud.m_19748_());
			// The m_19738_ value is minus m_19743_ divided by m_19748_, after m_19734_ was set
			// from m_19748_.
			areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());
			for(MobEffectInstance mobeffectinstance : collection) { areaeffectcloud.m_19716_(new MobEffectInstance(mobeffectinstance)); }
			this.f_19853_.m_7967_(areaeffectcloud);
        }
	}
    /**
     * Teleport destination getters read the synced entries; each is empty, "" or
     * BlockPos.f_121853_ until a teleport process is inserted or data is loaded.
     */
    public BlockPos getTeleportPos() { return this.f_19804_.m_135370_(BLOCK_POS); }
	public String getTeleportDimension() { return this.f_19804_.m_135370_(DIMENSION_KEY); }
	public String getTeleportDimensionTitle() { return this.f_19804_.m_135370_(DIMENSION_TITLE); }
	public void setTeleportPos(BlockPos value) { this.f_19804_.m_135381_(LGGEntity.BLOCK_POS, value); }
    /**
     * Writes the key and the display title together; setItem and m_7378_ are the callers.
     */
    public void setCurrentDimensionName(String value, String value2) {
    	this.f_19804_.m_135381_(LGGEntity.DIMENSION_KEY, value);
    	this.f_19804_.m_135381_(LGGEntity.DIMENSION_TITLE, value2);
    }
    @Nullable
	public UUID getOwnerUUID() {
		// Converts the synced Optional back to a nullable UUID.
		return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }
    /**
     * A null argument is ignored, so the owner cannot be cleared through this setter.
     */
    public void setOwnerUUID(UUID uuid) { if (uuid != null) {this.f_19804_.m_135381_(LGGEntity.DATA_OWNERUUID_ID, Optional.ofNullable(uuid));} }
    @Nullable
    public LivingEntity getOwner() {
       // Returns null when no owner is stored, and otherwise whatever m_46003_ finds for that UUID
       // in this level.
       UUID uuid = getOwnerUUID();
       return uuid == null ? null : this.f_19853_.m_46003_(uuid);
    }
	/**
	 * Gives each of the 24 synced accessors declared in this class its default. The slots start
	 * empty, the target id at 0 and the owner empty, with DAMAGE at 15 and ATTACKKNOCKBACK at 0.5
	 * until updateDamageUI runs, the dimension strings at "", and BLOCK_POS at BlockPos.f_121853_.
	 */
	protected void m_8097_() {
		super.m_8097_(); this.m_20088_().m_135372_(DEATH_PROCESS, ItemStack.f_41583_); this.m_20088_().m_135372_(SPECIAL_WEAPON, ItemStack.f_41583_); this.m_20088_().m_135372_(SPECIAL_WEAPON_2, ItemStack.f_41583_); this.m_20088_().m_135372_(CRYSTAL, ItemStack.f_41583_); this.m_20088_().m_135372_(CRYSTAL_2, ItemStack.f_41583_); this.m_20088_().m_135372_(UPGRADE, ItemStack.f_41583_); this.m_20088_().m_135372_(WEAPON, ItemStack.f_41583_); this.m_20088_().m_135372_(AI_CHIP, ItemStack.f_41583_); this.m_20088_().m_135372_(ID_ATTACK_TARGET, 0); this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty()); this.m_20088_().m_135372_(DAMAGE, 15F); this.f_19804_.m_135372_(LGGEntity.PLAY_FIRE_SOUND, false); this.f_19804_.m_135372_(LGGEntity.PLAY_MINIGUN_SOUND, false); this.f_19804_.m_135372_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND, false); this.f_19804_.m_135372_(LGGEntity.ROTATE_MINIGUN, false); this.f_19804_.m_135372_(LGGEntity.ROTATE_FIRE, false); this.f_19804_.m_135372_(LGGEntity.ROTATE_LASER, false); this.f_19804_.m_135372_(LGGEntity.ROTATE_YAW, 0F); this.f_19804_.m_135372_(LGGEntity.ROTATE_PITCH, 0F); this.f_19804_.m_135372_(LGGEntity.ATTACKKNOCKBACK, 0.5F); this.f_19804_.m_135372_(LGGEntity.DIMENSION_KEY, ""); this.f_19804_.m_135372_(LGGEntity.DIMENSION_TITLE, ""); this.f_19804_.m_135372_(LGGEntity.SELF_REPAIR_COOLDOWN, 0); this.f_19804_.m_135372_(LGGEntity.BLOCK_POS, BlockPos.f_121853_); }
	public void m_7350_(@NotNull EntityDataAccessor<?> data) { super.m_7350_(data); }
	/**
	 * The side check must stay, because startLoopingSounds() is client-only and is stripped from a dedicated
	 * server.
	 */
	public void onAddedToWorld() { if (this.f_19853_.m_5776_()) { startLoopingSounds(); } super.onAddedToWorld(); }
	/**
	 * Hands one FlameSound, MinigunSpinSound and MinigunShotSound, each built with this entity, to
	 * m_91106_().m_120372_; onAddedToWorld makes that call each time the entity is added on the
	 * client.
	 */
	@OnlyIn(Dist.CLIENT)
	public void startLoopingSounds() {
		Minecraft.m_91087_().m_91106_().m_120372_(new FlameSound(this));
		Minecraft.m_91087_().m_91106_().m_120372_(new MinigunSpinSound(this));
		Minecraft.m_91087_().m_91106_().m_120372_(new MinigunShotSound(this));
	}
    /**
     * Maps the upgrade slot to a tier for rendering; any other stack, an empty one included, gives
     * NONE.
     */
    public enum LGGArmor {
        NONE, IRON, EMERALD, DIAMOND, NETHERITE;
        public static LGGArmor byItem(ItemStack itemstack) {
            if (itemstack.m_150930_(Registration.LGG_UPGRADE_IRON.get())) {
                return IRON; } else if (itemstack.m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) {
                    return EMERALD; } else if (itemstack.m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) {
                        return DIAMOND; } else if (itemstack.m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) {
                            return NETHERITE; } else { return NONE; } 
    }}
    public LGGArmor getLGGEntityArmor() { return LGGArmor.byItem(this.getItem(LGGEntity.SLOT_UPGRADE)); }
    /**
     * setLaserCoolDown adds 100 to its argument, so laserAttack's draws of 1 to 9 give 101 to 109.
     * This count is neither synced nor saved, so after a reload it starts at 0.
     */
    private int laserCooldown = 0; public void setLaserCoolDown(int cooldown) { laserCooldown = 100+cooldown; } public int getLaserCooldown() { return laserCooldown; } public void tickLaserCooldown() { this.laserCooldown--; }
    /**
     * The follower chip gives YELLOW, the guard chip BLUE, and anything else NONE.
     */
    public enum LGGEyes { NONE, BLUE, YELLOW;
	 	public static LGGEyes byItem(ItemStack itemstack) {
	 	    if (itemstack.m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
	 	        return YELLOW; } else if (itemstack.m_150930_(Registration.LGG_AI_CHIP_GUARD.get())) {
	 	            return BLUE; } else { return NONE; } }
   }
	public LGGEyes getLGGEntityEyesColor() { return LGGEyes.byItem(this.getItem(LGGEntity.SLOT_AI_CHIP)); }
	/**
	 * BY_DAMAGE is sorted ascending: HIGH 0.25, MEDIUM 0.5, LOW 0.75, NONE 1.0. byFraction returns
	 * the first fraction greater than its input, so 0.6 gives LOW, 0.3 MEDIUM and 0.1 HIGH, while
	 * exactly 0.5 gives LOW because the test is strict.
	 */
	public enum Crackiness { NONE(1.0F), LOW(0.75F), MEDIUM(0.5F), HIGH(0.25F);
	      private static final List<Crackiness> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> { return (double)crackiness.fraction; })).collect(ImmutableList.toImmutableList());
	      private final float fraction;
	      private Crackiness(float fraction) { this.fraction = fraction; }
	      public static Crackiness byFraction(float fraction) {
	         for(final Crackiness crackiness : BY_DAMAGE) { if (fraction < crackiness.fraction) { return crackiness; } }
	         return NONE; }
	}
	/**
	 * Passes the ratio of m_21223_ to m_21233_; 1.0 or more gives NONE.
	 */
	public Crackiness getLGGEntityCrackiness() { return Crackiness.byFraction(this.m_21223_() / this.m_21233_()); }
	public AnimationFactory getFactory() { return this.factory; }
	/**
	 * Four controllers, each with transition length 0. Each is driven by its own predicate, so
	 * weapon, shield, arm weapon and attack animations are chosen independently.
	 */
	public void registerControllers(final AnimationData data) {
		data.addAnimationController(new AnimationController(this, "Hold Weapon", 0, this::holdWeapon));
		data.addAnimationController(new AnimationController(this, "Hold Shield", 0, this::holdShield));
		data.addAnimationController(new AnimationController(this, "Hold Special Arm Weapon", 0, this::holdArmSpecialWeapon));
		data.addAnimationController(new AnimationController(this, "Attack", 0, this::attack));
	}
	/**
	 * The idle weapon pose plays only while m_28874_ is 0, leaving the swing to the attack
	 * controller.
	 */
	private <E extends IAnimatable> PlayState holdWeapon(final AnimationEvent<E> event) {
		if (this.hasWeapon() && this.m_28874_() == 0) {
	    	event.getController().setAnimation(LGGAnimations.IDLE_WEAPON);
	    	return PlayState.CONTINUE;
	    }
		return PlayState.STOP;
	}
	/**
	 * The shield pose plays whenever hasShield is true, whatever the other slot holds.
	 */
	private <E extends IAnimatable> PlayState holdShield(final AnimationEvent<E> event) {
	    if (this.hasShield()) {
	    	event.getController().setAnimation(LGGAnimations.IDLE_SHIELD);
	        return PlayState.CONTINUE;
	    }
	    return PlayState.STOP;
	}
	/**
	 * A shield takes precedence: with a shield in either slot, the arm-weapon pose stops.
	 */
	private <E extends IAnimatable> PlayState holdArmSpecialWeapon(final AnimationEvent<E> event) {
	    if (this.hasSpecialArmWeapon() && !this.hasShield()) {
	    	event.getController().setAnimation(LGGAnimations.IDLE_SPECIAL_ARM_WEAPON);
	        return PlayState.CONTINUE;
	    }
	    return PlayState.STOP;
	}
	/**
	 * canSwing is re-armed each time the attack predicate stops and is cleared when a swing
	 * animation is picked, so one animation is chosen per swing rather than one per frame.
	 * currentAnimName remembers the last pick for alternation.
	 */
	private boolean canSwing = false;
	private String currentAnimName = "";
	/**
	 * Runs while m_28874_ is above 0 and a weapon is held. Swords and axes have a 1-in-6 chance of
	 * a thrust and otherwise alternate swing and swing2. Spears pick one of three thrusts with
	 * equal odds, and maces have a 1-in-11 chance of the sword thrust and otherwise alternate mace
	 * swings. Mid-swing, the current animation is kept unless it belongs to another weapon family,
	 * in which case that family's default is set.
	 */
	private <E extends IAnimatable> PlayState attack(final AnimationEvent<E> event) {
    	if (this.m_28874_() > 0 && this.hasWeapon()) {
    		if (this.hasSword() || this.hasAxe()) {
    			if (canSwing) {
    				canSwing = false;
    				int roll = f_19796_.nextInt(6);
    				if (roll == 5) { currentAnimName = "attack.sword.thrust"; event.getController().setAnimation(LGGAnimations.ATTACK_SWORD_THRUST); return PlayState.CONTINUE; }
    				if (Objects.equals(currentAnimName, "attack.sword.swing2")) { currentAnimName = "attack.sword.swing"; event.getController().setAnimation(LGGAnimations.ATTACK_SWORD_SWING); return PlayState.CONTINUE; }
    				if (Objects.equals(currentAnimName, "attack.sword.swing")) { currentAnimName = "attack.sword.swing2"; event.getController().setAnimation(LGGAnimations.ATTACK_SWORD_SWING2); return PlayState.CONTINUE; }
    				currentAnimName = "attack.sword.swing"; event.getController().setAnimation(LGGAnimations.ATTACK_SWORD_SWING); return PlayState.CONTINUE;
    			} else { if (!Objects.equals(currentAnimName, "attack.sword.swing") && !Objects.equals(currentAnimName, "attack.sword.swing2") && !Objects.equals(currentAnimName, "attack.sword.thrust")) { currentAnimName = "attack.sword.swing"; event.getController().setAnimation(LGGAnimations.ATTACK_SWORD_SWING); return PlayState.CONTINUE; } return PlayState.CONTINUE; }
    		}
    		if (this.hasSpear()) {
    			if (canSwing) {
    				canSwing = false;
    				int roll = f_19796_.nextInt(3);
    				if (roll == 0) { currentAnimName = "attack.spear.thrust"; event.getController().setAnimation(LGGAnimations.ATTACK_SPEAR_THRUST); return PlayState.CONTINUE; }
    				if (roll == 1) { currentAnimName = "attack.spear.thrust2"; event.getController().setAnimation(LGGAnimations.ATTACK_SPEAR_THRUST2); return PlayState.CONTINUE; }
    				currentAnimName = "attack.spear.thrust3"; event.getController().setAnimation(LGGAnimations.ATTACK_SPEAR_THRUST3); return PlayState.CONTINUE;
    			} else { if (!Objects.equals(currentAnimName, "attack.spear.thrust") && !Objects.equals(currentAnimName, "attack.spear.thrust2") && !Objects.equals(currentAnimName, "attack.spear.thrust3")) { currentAnimName = "attack.spear.thrust3"; event.getController().setAnimation(LGGAnimations.ATTACK_SPEAR_THRUST3); return PlayState.CONTINUE; } return PlayState.CONTINUE; }
    		}
    		if (this.hasMace()) {
    			if (canSwing) {
    				canSwing = false;
    				int roll = f_19796_.nextInt(11);
    				if (roll == 10) { currentAnimName = "attack.sword.thrust"; event.getController().setAnimation(LGGAnimations.ATTACK_SWORD_THRUST); return PlayState.CONTINUE; }
    				if (Objects.equals(currentAnimName, "attack.mace.swing")) { currentAnimName = "attack.mace.swing2"; event.getController().setAnimation(LGGAnimations.ATTACK_MACE_SWING2); return PlayState.CONTINUE; }
    				if (Objects.equals(currentAnimName, "attack.mace.swing2")) { currentAnimName = "attack.mace.swing"; event.getController().setAnimation(LGGAnimations.ATTACK_MACE_SWING); return PlayState.CONTINUE; }
    				currentAnimName = "attack.mace.swing"; event.getController().setAnimation(LGGAnimations.ATTACK_MACE_SWING); return PlayState.CONTINUE;
    			} else { if (!Objects.equals(currentAnimName, "attack.mace.swing") && !Objects.equals(currentAnimName, "attack.mace.swing2") && !Objects.equals(currentAnimName, "attack.sword.thrust")) { currentAnimName = "attack.mace.swing"; event.getController().setAnimation(LGGAnimations.ATTACK_MACE_SWING); return PlayState.CONTINUE; } return PlayState.CONTINUE; }
    		}
    	}
    	 // Reached when no swing is running or no weapon branch matched: the controller's
    	 // animation cache is cleared and canSwing is re-armed for the next swing.
    	 event.getController().clearAnimationCache();
    	 canSwing = true;
         return PlayState.STOP;
	}
}
