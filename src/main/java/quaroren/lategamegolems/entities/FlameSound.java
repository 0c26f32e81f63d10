/*
 * Client-only tickable sound that follows an LGGEntity. Each tick m_7788_ reads the entity's
 * synced PLAY_FIRE_SOUND flag, keeping f_119573_ at 6.0 and copying the entity's coordinates while
 * it is set, and setting f_119573_ to 0.0 otherwise instead of ending. The same instance therefore
 * resumes at 6.0 when the flag returns, and m_119609_ ends it only once the entity's m_146910_ is
 * true.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FlameSound extends AbstractTickableSoundInstance implements TickableSoundInstance {
    protected final LGGEntity entity;

    /**
     * The sound takes the entity's m_5720_ value and starts with f_119573_ at 6.0, the same value
     * the tick sets while PLAY_FIRE_SOUND is on.
     */
    public FlameSound(LGGEntity entityIn) {
        super(Registration.LGG_FIRE_SOUND.get(), entityIn.m_5720_());
        this.entity = entityIn;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 6.0F;
        this.f_119574_ = 1.0F;
    }

    public void m_7788_() {
        if (this.entity.m_20088_().m_135370_(LGGEntity.PLAY_FIRE_SOUND)) {
            this.f_119573_ = 6.0F;
            this.f_119575_ = (float) this.entity.m_20185_();
            this.f_119576_ = (float) this.entity.m_20186_();
            this.f_119577_ = (float) this.entity.m_20189_();
        } else {
            this.f_119573_ = 0.0F;
        }

        if (this.entity.m_146910_()) {
            this.m_119609_();
        }

    }

    /**
     * Only the entity's m_20067_ decides this; PLAY_FIRE_SOUND is handled in m_7788_.
     */
    public boolean m_7767_() {
        return !entity.m_20067_();
    }
}
