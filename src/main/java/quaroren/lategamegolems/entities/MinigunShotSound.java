package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The golem's minigun firing sound: the spin sound's loop on LGG_MINIGUN_SHOT, audible while
 * PLAY_MINIGUN_FIRE_SOUND is on.
 */
@OnlyIn(Dist.CLIENT)
public class MinigunShotSound extends MinigunSpinSound {

    public MinigunShotSound(LGGEntity entityIn) {
        // Only the sound event and the flag read each tick differ from the spin sound.
        super(entityIn, Registration.LGG_MINIGUN_SHOT.get(), LGGEntity.PLAY_MINIGUN_FIRE_SOUND);
    }
}
