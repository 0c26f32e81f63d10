/*
 * Runs a small bullet projectile, mostly on the server side of the tick. A shooter aims it with
 * shootFromRotation or shoot, which set its motion and facing. Each server tick then ages its
 * damage, hurts nearby living entities, plays one random fly-by sound near players, applies slight
 * gravity and moves it. It is discarded on a hit, on touching a block (with block particles) or
 * once its age passes 60 ticks. The tick counter, sound flag and last motion live only in fields
 * and are never saved.
 */
package quaroren.lategamegolems.entities;

import java.util.List;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

public class BulletEntity extends Entity{

	/**
	 * Collision is off at spawn and is turned back on only after the first server-side move in the
	 * tick method.
	 */
	public BulletEntity(EntityType<?> entityType, Level level) {
		super(entityType, level);
		this.f_19794_ = true;
		
	}

	/**
	 * The server writes the entity's age here every tick so the client can read it.
	 */
	public static final EntityDataAccessor<Integer> TICKS = SynchedEntityData.m_135353_(BulletEntity.class, EntityDataSerializers.f_135028_);
	
	/**
	 * Registers TICKS with a starting value of 0; it has to be defined here before any set call.
	 */
	@Override
	protected void m_8097_() {
		this.m_20088_().m_135372_(TICKS, 0);
	}

	/**
	 * Nothing is saved or loaded, so counter, playSound and lastMotion restart at their field values.
	 */
	@Override
	protected void m_7378_(CompoundTag tag) {

	}

	@Override
	protected void m_7380_(CompoundTag tag) {

	}
	/**
	 * Normalizes the direction, adds Gaussian jitter with a spread of 0.0075 times inaccuracy on
	 * each axis, and scales by velocity, so velocity is the speed in blocks per tick.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
	      Vec3 vec3 = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.nextGaussian() * 0.0075F * inaccuracy, this.f_19796_.nextGaussian() * 0.0075F * inaccuracy, this.f_19796_.nextGaussian() * 0.0075F * inaccuracy).m_82490_(velocity);
	      this.m_20256_(vec3);
	      double horizontalDistance = vec3.m_165924_();
	      // Yaw and pitch come from atan2 of the motion, converted to degrees.
	      this.m_146922_((float)(Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (180F / (float)Math.PI)));
	      this.m_146926_((float)(Mth.m_14136_(vec3.f_82480_, horizontalDistance) * (180F / (float)Math.PI)));
	      // Setting the previous rotation to the new one keeps rendering from interpolating from
	      // the old angle on the first frame.
	      this.f_19859_ = this.m_146908_();
	      this.f_19860_ = this.m_146909_();
	   }
	/**
	 * Turns pitch and yaw in degrees into a unit vector, with rollOffset added only to the pitch
	 * used for the vertical part; for example xRot=0, yRot=0 gives (0, 0, 1), and yRot=90 gives
	 * about (-1, 0, 0).
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float rollOffset, float velocity, float inaccuracy) {
	      float x = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
	      float y = -Mth.m_14031_((xRot + rollOffset) * ((float)Math.PI / 180F));
	      float z = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
	      this.shoot(x, y, z, velocity, inaccuracy);
	      Vec3 vec3 = shooter.m_20184_();
	      // The shooter's motion is added on top; its vertical part is dropped while the shooter
	      // is on the ground.
	      this.m_20256_(this.m_20184_().m_82520_(vec3.f_82479_, shooter.m_20096_() ? 0.0D : vec3.f_82480_, vec3.f_82481_));
	   }
	/**
	 * Damage falloff added to the base damage of 1.
	 */
	float counter = 0;
	/**
	 * Cleared after the first fly-by sound, so each bullet plays at most one.
	 */
	boolean playSound = true;
	
	@Override
	public void m_8119_() {
		if(!f_19853_.m_5776_()) {
			// Lowers counter by 0.025 on each tick whose age reads 5 through 24, so at most 20
			// times; damage falls from 1.0 to a floor of 0.5, for example 1 - 6 × 0.025 = 0.85 at
			// age 10.
			if(this.f_19797_ <= 24 && this.f_19797_ >= 5) {
				counter -= 0.025F;
			}
			this.m_20088_().m_135381_(TICKS, this.f_19797_);
			
			Vec3 vec3 = this.m_20184_();
			// Hits use the bounding box grown by 1, while players count for the sound check within
			// 1.5.
			List<LivingEntity> targets = f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(1));
			List<Player> players = f_19853_.m_45976_(Player.class, this.m_142469_().m_82400_(1.5));
			for(LivingEntity target : targets) {
				// Multipart targets other than the dragon take damage on only the first part whose
				// box meets the grown bullet box.
				if(target.isMultipartEntity() && target.getParts() != null && !(target instanceof EnderDragon)) {
					
					// The hurt-immunity timer is zeroed so an earlier hit cannot block this one,
					// then restored afterwards, overwriting whatever the hurt call set.
					int hurtTimerSwap = target.f_19802_;
					target.f_19802_ = 0;
					boolean invoked = false;
					for (PartEntity<?> part : target.getParts()) {
						if(part.m_142469_().m_82381_(this.m_142469_().m_82400_(1)) && !invoked) {
							part.m_6469_(new IndirectEntityDamageSource("lgg_bullet",this,this), 1+counter);
							invoked = true;
						}
					}
					target.f_19802_ = hurtTimerSwap;
					if(invoked) {
						this.m_146870_();
					}
				}
				// The dragon is matched with a box grown by 3 and a damage source changed by
				// m_19375_.
				if(target instanceof EnderDragon) {
					int hurtTimerSwap = target.f_19802_;
					target.f_19802_ = 0;
					boolean invoked = false;
					for (PartEntity<?> part : target.getParts()) {
						if(part.m_142469_().m_82381_(this.m_142469_().m_82400_(3)) && !invoked) {
							part.m_6469_(new IndirectEntityDamageSource("lgg_bullet",this,this).m_19375_(), 1+counter);
							invoked = true;
						}
					}
					target.f_19802_ = hurtTimerSwap;
					if(invoked) {
						this.m_146870_();
					}
				}
				// Golems, villagers and players are never hurt by a direct hit; multipart entities
				// are skipped here because the branches above already handled them.
				if(target instanceof AbstractGolem || target instanceof Villager || target instanceof Player || target.isMultipartEntity()) {
					
				}else {
					int hurtTimerSwap = target.f_19802_;
					target.f_19802_ = 0;
					// Discarding does not stop the loop, so every target in the list this tick can
					// still be hit.
					target.m_6469_(new IndirectEntityDamageSource("lgg_bullet",this,this), 1+counter);
					target.f_19802_ = hurtTimerSwap;
					this.m_146870_();
				}
			}
			// Lifetime cap: the bullet is removed once its age exceeds 60 ticks.
			if(this.f_19797_ > 60) {
				this.m_146870_();
			}
			if(!players.isEmpty() && this.playSound) {
				playSound = false;
				// The bound is exclusive, so i is 1 to 16, one case per fly-by variant.
				int i = this.f_19796_.nextInt(1, 17);
				switch(i) {
				// Pitch is 1 plus 0.2 times the difference of two random floats, so it lies
				// between 0.8 and 1.2.
				case 1:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY1.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 2:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY2.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 3:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY3.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 4:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY4.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 5:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY5.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 6:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY6.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 7:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY7.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 8:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY8.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 9:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY9.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 10:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY10.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 11:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY11.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 12:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY12.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 13:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY13.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 14:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY14.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 15:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY15.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				case 16:f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY16.get(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);break;
				}
			}

			// Motion is read before the hit loop and 0.00025 is taken from its vertical part each
			// tick; there is no drag.
			this.m_20334_(vec3.f_82479_, vec3.f_82480_ - 0.00025F, vec3.f_82481_);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			// From here on the move respects block collision.
			this.f_19794_ = false;
		}
		// Any ground, horizontal or vertical collision ends the bullet; the particles are spawned
		// only on the server, but the discard below runs on both sides.
		if(this.f_19861_ || this.f_19862_ || this.f_19863_) {
			if(!f_19853_.m_5776_()) {
				
				// pick the block that was hit from the motion before the collision stopped an axis
				BlockState hitBlock = f_19853_.m_8055_(this.m_142538_().m_7495_());
				// lastMotion holds last tick's motion. A component that was nonzero and is now 0
				// marks the blocked axis. Later checks overwrite earlier ones, so an upward hit
				// wins over Z, Z over X, and the block below is the fallback.
				if(this.m_20184_().f_82479_ == 0 && lastMotion.f_82479_ > 0) {
					hitBlock = f_19853_.m_8055_(this.m_142538_().m_142126_());
				}
				if(this.m_20184_().f_82479_ == 0 && lastMotion.f_82479_ < 0) {
					hitBlock = f_19853_.m_8055_(this.m_142538_().m_142125_());
				}
				if(this.m_20184_().f_82481_ == 0 && lastMotion.f_82481_ > 0) {
					hitBlock = f_19853_.m_8055_(this.m_142538_().m_142128_());
				}
				if(this.m_20184_().f_82481_ == 0 && lastMotion.f_82481_ < 0) {
					hitBlock = f_19853_.m_8055_(this.m_142538_().m_142127_());
				}
				if(this.m_20184_().f_82480_ == 0 && lastMotion.f_82480_ > 0) {
					hitBlock = f_19853_.m_8055_(this.m_142538_().m_7494_());
				}
				// Air gives no particles; otherwise 6 block-break particles spread between 0.5 and
				// 1.5 on each axis, at speed 0.16.
				if(!hitBlock.m_60795_()) {
					((ServerLevel)f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_,hitBlock).setPos(this.m_142538_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 6, this.f_19796_.nextFloat()+0.5, this.f_19796_.nextFloat()+0.5, this.f_19796_.nextFloat()+0.5, 0.16F);
				}
			}
			this.m_146870_();
		}
		// Stored after the collision check so that next tick it still holds the motion from before
		// any collision.
		lastMotion = this.m_20184_();
	}
		@Override
		public BlockPos m_20097_() {
			return new BlockPos(this.m_20182_());
		}

	/**
	 * Starts at zero, so on the first tick no axis counts as blocked.
	 */
	Vec3 lastMotion = Vec3.f_82478_;
	/**
	 * Chosen from 1 to 6 when the entity enters a world and is neither saved nor kept in synced
	 * data.
	 */
	public int muzzleFlash = 1;
	/**
	 * Sounds from this entity, including the fly-by sounds, play in the neutral category.
	 */
	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;}
	@Override
	public void onAddedToWorld() {
		muzzleFlash = this.f_19796_.nextInt(1, 7);
		super.onAddedToWorld();
	}
	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

}
