package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The golem's minigun spinning barrels sound, made like FlameSound: it loops for the golem's lifetime, audible
 * while PLAY_MINIGUN_SOUND is on and at volume 0 otherwise. MinigunShotSound is the same loop on another event and flag.
 */
@OnlyIn(Dist.CLIENT)
public class MinigunSpinSound extends AbstractTickableSoundInstance implements TickableSoundInstance {
    protected final LGGEntity entity;
    /**
     * The entity data flag read each tick; it decides between full volume and silence.
     */
    private final EntityDataAccessor<Boolean> flag;

    public MinigunSpinSound(LGGEntity entityIn) {
        this(entityIn, Registration.LGG_MINIGUN_SPIN.get(), LGGEntity.PLAY_MINIGUN_SOUND);
    }

    protected MinigunSpinSound(LGGEntity entityIn, SoundEvent sound, EntityDataAccessor<Boolean> flag) {
        super(sound, entityIn.m_5720_());
        this.entity = entityIn;
        this.flag = flag;
        // Volume 6 here matches the on value in m_7788_, so the first audible tick does not jump.
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 6.0F;
        this.f_119574_ = 1.0F;
    }

    public void m_7788_() {
        // Read every tick from synced entity data, so the sound follows the server's flag.
        if (this.entity.m_20088_().m_135370_(flag)) {
            this.f_119573_ = 6.0F;
            // The position follows the golem only while audible; while silent it stays at the last
            // audible spot.
            this.f_119575_ = (float) this.entity.m_20185_();
            this.f_119576_ = (float) this.entity.m_20186_();
            this.f_119577_ = (float) this.entity.m_20189_();
        } else {
            // Kept at 0 rather than stopped, so the loop resumes without a new instance when the
            // flag comes back.
            this.f_119573_ = 0.0F;
        }

        // Stops the sound for good once the golem is removed.
        if (this.entity.m_146910_()) {
            this.m_119609_();
        }
    }

    public boolean m_7767_() {
        // A silent golem makes no sound.
        return !entity.m_20067_();
    }
}
