/*
 * Models a dormant golem: a Mob with a 12-slot item handler whose first eight slots are mirrored
 * into synced entity data, so both sides can read them through getItem. On the server it can keep
 * its current chunk force-loaded and move that ticket as it crosses chunks. When the death-process
 * slot holds one of the two self-repair items, a synced cooldown counts down while sounds and
 * particles play. At zero, it spawns an LGGEntity carrying over its name, position, inventory,
 * teleport target, owner and UUID, and removes itself. The same fields are written to and read
 * back from the entity's CompoundTag.
 */
package quaroren.lategamegolems.entities;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Implements the GeckoLib animation interfaces and MenuProvider, but registers no animation
 * controllers and builds no menu.
 */
public class LGGEntityDeactive extends Mob implements IAnimatable, IAnimationTickable, MenuProvider {

	/**
	 * Slot indices 0 to 7 each map to exactly one synced accessor in setItem and getItem; handler
	 * slots 8 to 11 have no synced mirror.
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
	 * Each accessor is registered against this class, given its starting value in m_8097_, and
	 * read or written through m_20088_().
	 */
	private static final EntityDataAccessor<ItemStack> DEATH_PROCESS = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> AI_CHIP = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON_2 = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> CRYSTAL = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> CRYSTAL_2 = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> UPGRADE = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> WEAPON = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<BlockPos> BLOCK_POS = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135038_);
	private static final EntityDataAccessor<String> DIMENSION_KEY = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135030_);

	private static final EntityDataAccessor<String> DIMENSION_TITLE = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135030_);

	private static final EntityDataAccessor<Integer> SELF_REPAIR_COOLDOWN = SynchedEntityData.m_135353_(LGGEntityDeactive.class,
			EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData
			.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135041_);
	public AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * The handler is the stored inventory, and the synced accessors are copies of its first eight
	 * slots kept in step by the two hooks below.
	 */
	public final ItemStackHandler inventory = new ItemStackHandler(12) {

		@Override
		protected void onLoad() {
			// Only non-empty stacks in slots 0 to 7 are pushed, so an empty loaded slot keeps
			// whatever synced value it already had (the empty stack from m_8097_ on a fresh
			// entity).
			for (int i = 0; i < 8; i++) {
				if (!getStackInSlot(i).m_41619_()) {
					setItem(getStackInSlot(i), i);
				}
			}
		}

		@Override
		protected void onContentsChanged(int slot) {
			// Any slot change is forwarded; for slots 8 to 11 setItem falls into its default case
			// and does nothing.
			setItem(getStackInSlot(slot), slot);
		}

	};

	public LGGEntityDeactive(EntityType<? extends Mob> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}

	/** Makes sure the rotation is only applied on the first call */
	private boolean bodyRotationSet = false;

	@Override
	public void m_5618_(float pOffset) {
		if (!this.bodyRotationSet) {
			this.bodyRotationSet = true;
			super.m_5618_(pOffset);
		}
	}

	/**
	 * Field initializers run after the Mob constructor returns, so these hold the chunk
	 * coordinates at construction time; m_8107_ compares against them to detect a chunk change.
	 */
	private int oldChunkCoordX = this.m_146902_().f_45578_;
	private int oldChunkCoordZ = this.m_146902_().f_45579_;

	@Override
	public boolean m_6072_() {
		return true;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}

	/**
	 * Set by setTrackGolem, saved under TrackGolem, and handed to the replacement golem through
	 * setTrackedGolem.
	 */
	private boolean trackGolem = false;

	public void setTrackGolem(boolean track) {
		this.trackGolem = track;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Chunk forcing runs only where f_46443_ is false, because it casts the level to
		// ServerLevel.
		if (!this.f_19853_.f_46443_) {
			if (this.trackGolem
					&& (this.m_146902_().f_45578_ != this.oldChunkCoordX
							|| this.m_146902_().f_45579_ != this.oldChunkCoordZ)) {
				// The old chunk's ticket is released before the new one is forced, both under the
				// same mod id and this entity as owner, so exactly one chunk stays forced by this
				// entity while tracking.
				ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this,
						this.oldChunkCoordX, this.oldChunkCoordZ, false, false);
				ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this,
						this.m_146902_().f_45578_, this.m_146902_().f_45579_, true, false);
				// Updating the stored coordinates makes the next tick compare against the chunk
				// just forced, so the swap happens once per crossing.
				this.oldChunkCoordX = this.m_146902_().f_45578_;
				this.oldChunkCoordZ = this.m_146902_().f_45579_;
			}
		}
		// The cooldown drops by one per tick while m_6084_() holds; the conversion check below
		// runs in the same tick, so a cooldown set to 100 converts on the 100th tick, and a
		// cooldown of 0 converts on the first tick the slot holds a self-repair item.
		if (this.m_6084_() && this.getSelfRepairCooldown() > 0) {
			this.tickSelfRepairCooldown();
		}

		// Every 80 ticks three sounds play; the pitch is 1.0 plus a random float minus a second
		// random float times 0.2, giving values between 0.8 and just under 2.0.
		if (this.f_19797_ % 80 == 0
				&& (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
						|| this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
			this.m_5496_(SoundEvents.f_11671_, 0.75F,
					1.0F + this.f_19796_.nextFloat() - this.f_19796_.nextFloat() * 0.2F);
			this.m_5496_(SoundEvents.f_11715_, 0.75F,
					1.0F + this.f_19796_.nextFloat() - this.f_19796_.nextFloat() * 0.2F);
			this.m_5496_(SoundEvents.f_12009_, 0.75F,
					1.0F + this.f_19796_.nextFloat() - this.f_19796_.nextFloat() * 0.2F);
		}
		if ((this.f_19797_ % 20 == 0)
				&& (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
						|| this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
			// The loop bound re-rolls nextInt on every check, so this runs at least 14 and at most
			// 19 times; horizontal velocity falls in [-0.6, 0.6) and vertical velocity is zero or
			// downward.
			for (int i = 0; i < 14 + this.f_19796_.nextInt(6); i++) {
				this.f_19853_.m_6493_(ParticleTypes.f_123748_, true, this.m_20208_(0.8f), this.m_20187_() + this.f_19796_.nextFloat(), this.m_20262_(0.8f),
						(this.f_19796_.nextDouble() - 0.5D) * 1.2D, -this.f_19796_.nextDouble(), (this.f_19796_.nextDouble() - 0.5D) * 1.2D);
			}
			// Same pattern with a bound of 12 plus up to 7, so 12 to 19 dust particles, with
			// horizontal velocity in [-0.55, 0.55).
			for (int i = 0; i < 12 + this.f_19796_.nextInt(8); i++) {
				this.f_19853_.m_6493_(DustParticleOptions.f_123656_, true, this.m_20208_(0.5D), this.m_20187_() + this.f_19796_.nextFloat(), this.m_20262_(0.5D),
						(this.f_19796_.nextDouble() - 0.5D) * 1.1D, -this.f_19796_.nextDouble(), (this.f_19796_.nextDouble() - 0.5D) * 1.1D);
			}
		}

		// Self repair finished: replace this entity with an active golem carrying over its state
		if (this.getSelfRepairCooldown() == 0 && this.m_6084_() && !this.f_19853_.m_5776_() && (this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
				|| this.getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
			// The replacement is built and filled in before this entity is removed, so every
			// getter below still reads live synced data.
			LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), this.f_19853_);
			// A custom name is copied only when m_8077_() reports one; otherwise the replacement
			// keeps its own default.
			if (this.m_8077_()) {
				lggEntity.m_6593_(this.m_7755_());
			}
			this.m_5496_(SoundEvents.f_11671_, 1.0F, 1.0F);
			this.m_5496_(SoundEvents.f_11715_, 2.0F, 0.6F);
			this.m_5496_(SoundEvents.f_12009_, 2.0F, 1.1F);
			this.m_5496_(SoundEvents.f_12009_, 1.9F, 1.0F);
			this.m_5496_(SoundEvents.f_12009_, 2.1F, 0.8F);
			this.m_5496_(SoundEvents.f_12009_, 3.0F, 0.5F);
			// With tracking off, the ticket on the current chunk is released here; with tracking
			// on, it is left in place and tracking passes to the replacement.
			if (!this.trackGolem) {
				ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this,
						this.m_146902_().f_45578_, this.m_146902_().f_45579_, false, false);
			}
			lggEntity.m_146884_(this.m_20182_());
			lggEntity.setTrackedGolem(this.trackGolem);
			lggEntity.m_5618_(this.m_146908_());
			// All 12 handler slots are copied, including slots 8 to 11 that have no synced mirror.
			for (int i = 0; i < this.inventory.getSlots(); i++) {
				lggEntity.inventory.setStackInSlot(i, this.inventory.getStackInSlot(i));
			}
			lggEntity.setTeleportPos(this.getTeleportPos());
			lggEntity.setCurrentDimensionName(this.getTeleportDimension(), this.getTeleportDimensionTitle());

			lggEntity.setOwnerUUID(this.getOwnerUUID());
			// The UUID is read before m_146870_() and given to the replacement before m_7967_ adds
			// it, so the replacement enters the level already carrying this entity's UUID.
			UUID uuid = this.m_142081_();
			this.m_146870_();
			lggEntity.m_20084_(uuid);
			
			this.f_19853_.m_7967_(lggEntity);
		}

	}

	@Override
	public void m_6667_(DamageSource pDamageSource) {
		super.m_6667_(pDamageSource);
		// The forced chunk is released only when the entity is no longer alive after the parent
		// death handling, and only where f_46443_ is false.
		if (!this.m_6084_() && !this.f_19853_.f_46443_) {
			ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this,
					this.m_146902_().f_45578_, this.m_146902_().f_45579_, false, false);
		}

	}

	public int getSelfRepairCooldown() {
		return this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN);
	}

	/**
	 * There is no lower bound here; m_8107_ only calls it while the value is above zero, which
	 * keeps the counter from going negative.
	 */
	public void tickSelfRepairCooldown() {
		this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN) - 1);
	}

	public void setSelfRepairCooldown(int cooldown) {
		this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, cooldown);
	}

	/**
	 * A null owner is ignored, so this method cannot clear an owner that is already set.
	 */
	public void setOwnerUUID(UUID ownerUUID) {
		if (ownerUUID != null) {
			this.m_20088_().m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(ownerUUID));
		}
	}

	@Override
	public boolean m_21532_() {
		return true;
	}

	@Override
	public boolean m_142079_() {
		return false;
	}

	@Nullable
	public UUID getOwnerUUID() {
		// Returns null while the synced Optional is empty, which is its starting value from
		// m_8097_.
		return this.m_20088_().m_135370_(DATA_OWNERUUID_ID).orElse(null);
	}

	@Override
	public void m_7380_(CompoundTag pCompound) {
		super.m_7380_(pCompound);
		pCompound.m_128379_("TrackGolem", trackGolem);
		pCompound.m_128365_("InventoryDeactive", this.inventory.serializeNBT());
		pCompound.m_128347_("TeleportX", this.getTeleportPos().m_123341_());
		pCompound.m_128347_("TeleportY", this.getTeleportPos().m_123342_());
		pCompound.m_128347_("TeleportZ", this.getTeleportPos().m_123343_());
		pCompound.m_128359_("CurrentDimensionLevel", this.getTeleportDimension());
		pCompound.m_128359_("CurrentDimensionTitle", this.getTeleportDimensionTitle());
		pCompound.m_128405_("SelfRepairCooldown", this.getSelfRepairCooldown());
		if (this.getOwnerUUID() != null) {
			pCompound.m_128362_("Owner", this.getOwnerUUID());
		}
	}

	@Override
	public void m_7378_(CompoundTag pCompound) {
		super.m_7378_(pCompound);
		this.setSelfRepairCooldown(pCompound.m_128451_("SelfRepairCooldown"));
		this.trackGolem = pCompound.m_128471_("TrackGolem");
		this.setTeleportPos(
				new BlockPos(pCompound.m_128459_("TeleportX"), pCompound.m_128459_("TeleportY"), pCompound.m_128459_("TeleportZ")));
		this.setCurrentDimensionName(pCompound.m_128461_("CurrentDimensionLevel"), pCompound.m_128461_("CurrentDimensionTitle"));
		// Restoring the handler fires the onLoad override, which copies the non-empty stacks in
		// slots 0 to 7 into synced data.
		this.inventory.deserializeNBT(pCompound.m_128469_("InventoryDeactive"));
		if (pCompound.m_128403_("Owner")) {
			this.setOwnerUUID(pCompound.m_128342_("Owner"));
		}
	}

	public BlockPos getTeleportPos() {
		return this.m_20088_().m_135370_(BLOCK_POS);
	}

	public void setCurrentDimensionName(String dimensionKey, String dimensionTitle) {
		this.m_20088_().m_135381_(DIMENSION_KEY, dimensionKey);
		this.m_20088_().m_135381_(DIMENSION_TITLE, dimensionTitle);
	}

	public String getTeleportDimension() {
		return this.m_20088_().m_135370_(DIMENSION_KEY);
	}

	public String getTeleportDimensionTitle() {
		return this.m_20088_().m_135370_(DIMENSION_TITLE);
	}

	public void setTeleportPos(BlockPos pos) {
		this.m_20088_().m_135381_(BLOCK_POS, pos);
	}

	/**
	 * Starts from the base living-entity attribute builder and sets four attributes to 20, 0, 0
	 * and 16.
	 */
	public static AttributeSupplier.Builder prepareAttributes() {
		return LivingEntity.m_21183_()
				.m_22268_(Attributes.f_22276_, 20D).m_22268_(Attributes.f_22284_, 0D)
				.m_22268_(Attributes.f_22285_, 0D).m_22268_(Attributes.f_22277_, 16D);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public boolean m_203117_() {
		return false;
	}

	@Override
	public boolean m_142391_() {
		return true;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(DEATH_PROCESS, ItemStack.f_41583_);
		this.m_20088_().m_135372_(SPECIAL_WEAPON, ItemStack.f_41583_);
		this.m_20088_().m_135372_(SPECIAL_WEAPON_2, ItemStack.f_41583_);
		this.m_20088_().m_135372_(CRYSTAL, ItemStack.f_41583_);
		this.m_20088_().m_135372_(CRYSTAL_2, ItemStack.f_41583_);
		this.m_20088_().m_135372_(UPGRADE, ItemStack.f_41583_);
		this.m_20088_().m_135372_(WEAPON, ItemStack.f_41583_);
		this.m_20088_().m_135372_(SELF_REPAIR_COOLDOWN, 0);
		this.m_20088_().m_135372_(AI_CHIP, ItemStack.f_41583_);
		this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
		this.m_20088_().m_135372_(DIMENSION_KEY, "");
		this.m_20088_().m_135372_(DIMENSION_TITLE, "");
		this.m_20088_().m_135372_(BLOCK_POS, BlockPos.f_121853_);
	}

	/**
	 * Writes one synced accessor chosen by slot index; indices outside 0 to 7 are ignored without
	 * error.
	 */
	public void setItem(ItemStack itemStack, int slot) {
		switch (slot) {
		case SLOT_DEATH_PROCESS:
			this.m_20088_().m_135381_(DEATH_PROCESS, itemStack);
			break;
		case SLOT_AI_CHIP:
			this.m_20088_().m_135381_(AI_CHIP, itemStack);
			break;
		case SLOT_SPECIAL_WEAPON:
			this.m_20088_().m_135381_(SPECIAL_WEAPON, itemStack);
			break;
		case SLOT_SPECIAL_WEAPON_2:
			this.m_20088_().m_135381_(SPECIAL_WEAPON_2, itemStack);
			break;
		case SLOT_CRYSTAL:
			this.m_20088_().m_135381_(CRYSTAL, itemStack);
			break;
		case SLOT_CRYSTAL_2:
			this.m_20088_().m_135381_(CRYSTAL_2, itemStack);
			break;
		case SLOT_UPGRADE:
			this.m_20088_().m_135381_(UPGRADE, itemStack);
			break;
		case SLOT_WEAPON:
			this.m_20088_().m_135381_(WEAPON, itemStack);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the synced copy rather than the handler; indices outside 0 to 7 return null instead of
	 * an empty stack.
	 */
	public ItemStack getItem(int slot) {
		switch (slot) {
		case SLOT_DEATH_PROCESS:
			return this.m_20088_().m_135370_(DEATH_PROCESS);
		case SLOT_AI_CHIP:
			return this.m_20088_().m_135370_(AI_CHIP);
		case SLOT_SPECIAL_WEAPON:
			return this.m_20088_().m_135370_(SPECIAL_WEAPON);
		case SLOT_SPECIAL_WEAPON_2:
			return this.m_20088_().m_135370_(SPECIAL_WEAPON_2);
		case SLOT_CRYSTAL:
			return this.m_20088_().m_135370_(CRYSTAL);
		case SLOT_CRYSTAL_2:
			return this.m_20088_().m_135370_(CRYSTAL_2);
		case SLOT_UPGRADE:
			return this.m_20088_().m_135370_(UPGRADE);
		case SLOT_WEAPON:
			return this.m_20088_().m_135370_(WEAPON);
		default:
			return null;
		}

	}

	/**
	 * Returns the same tick counter that m_8107_ uses for its 80-tick and 20-tick intervals.
	 */
	@Override
	public int tickTimer() {
		return this.f_19797_;
	}

	/**
	 * No animation controllers are registered, so GeckoLib has nothing to drive for this entity.
	 */
	@Override
	public void registerControllers(AnimationData data) {

	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Always returns null, so no container menu is built from this provider.
	 */
	@Override
	@org.jetbrains.annotations.Nullable
	public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
		return null;
	}

	/**
	 * True if either special-weapon slot holds the minigun item, read from synced data so it works
	 * on both sides.
	 */
	public boolean hasMinigun() {
		return this.m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get())
				|| this.m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get());
	}

	/**
	 * Maps the synced upgrade slot (slot 6) to an armor tier through byItem.
	 */
	public LGGArmor getLGGEntityArmor() {
		return LGGArmor.byItem(getItem(SLOT_UPGRADE));
	}

	public static enum LGGArmor {
		NONE, IRON, EMERALD, DIAMOND, NETHERITE;

		/**
		 * Checks the items in the fixed order iron, emerald, diamond, netherite and returns the
		 * first match; any other stack, including an empty one, yields NONE.
		 */
		public static LGGArmor byItem(ItemStack itemStack) {
			if (itemStack.m_150930_(Registration.LGG_UPGRADE_IRON.get())) {
				return IRON;
			} else if (itemStack.m_150930_(Registration.LGG_UPGRADE_EMERALD.get())) {
				return EMERALD;
			} else if (itemStack.m_150930_(Registration.LGG_UPGRADE_DIAMOND.get())) {
				return DIAMOND;
			} else if (itemStack.m_150930_(Registration.LGG_UPGRADE_NETHERITE.get())) {
				return NETHERITE;
			} else {
				return NONE;
			}
		}
	}

}
