/*
 * Generates the sound definitions for the mod's custom sound events during data generation.
 * registerSounds maps each registered event to one definition holding a single streamed sound
 * whose path is the event's own location, so each sound file must sit at the same path as its
 * event id. Every event comes from Registration and is read through get(), so the provider can
 * only run once those entries are registered.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinitionsProvider;

public class TutSoundProvider extends SoundDefinitionsProvider {

/**
 * Protected, so only code in this package or a subclass can build it; all three arguments pass
 * unchanged to the base provider.
 */
protected TutSoundProvider(DataGenerator generator, String modId, ExistingFileHelper helper) {
		super(generator, modId, helper);
	}
	@Override
	public void registerSounds() {
		// Every line follows one pattern: the event's location is reused as the sound path, and
		// stream() marks the sound to be streamed rather than loaded whole.
		add(Registration.LGG_SOUND_LASER,definition().with(sound(Registration.LGG_SOUND_LASER.get().m_11660_()).stream()));
		add(Registration.LGG_SOUND_LASER_ECHO,definition().with(sound(Registration.LGG_SOUND_LASER_ECHO.get().m_11660_()).stream()));
		add(Registration.LGG_FIRE_SOUND,definition().with(sound(Registration.LGG_FIRE_SOUND.get().m_11660_()).stream()));
		add(Registration.LGG_MINIGUN_HIT_GROUND,definition().with(sound(Registration.LGG_MINIGUN_HIT_GROUND.get().m_11660_()).stream()));
		add(Registration.LGG_MINIGUN_SPIN,definition().with(sound(Registration.LGG_MINIGUN_SPIN.get().m_11660_()).stream()));
		// BulletEntity picks one of these sixteen fly-by variants by a random number from 1 to 16,
		// so each needs its own entry here.
		add(Registration.LGG_BULLET_FLY_BY1,definition().with(sound(Registration.LGG_BULLET_FLY_BY1.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY2,definition().with(sound(Registration.LGG_BULLET_FLY_BY2.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY3,definition().with(sound(Registration.LGG_BULLET_FLY_BY3.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY4,definition().with(sound(Registration.LGG_BULLET_FLY_BY4.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY5,definition().with(sound(Registration.LGG_BULLET_FLY_BY5.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY6,definition().with(sound(Registration.LGG_BULLET_FLY_BY6.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY7,definition().with(sound(Registration.LGG_BULLET_FLY_BY7.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY8,definition().with(sound(Registration.LGG_BULLET_FLY_BY8.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY9,definition().with(sound(Registration.LGG_BULLET_FLY_BY9.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY10,definition().with(sound(Registration.LGG_BULLET_FLY_BY10.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY11,definition().with(sound(Registration.LGG_BULLET_FLY_BY11.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY12,definition().with(sound(Registration.LGG_BULLET_FLY_BY12.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY13,definition().with(sound(Registration.LGG_BULLET_FLY_BY13.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY14,definition().with(sound(Registration.LGG_BULLET_FLY_BY14.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY15,definition().with(sound(Registration.LGG_BULLET_FLY_BY15.get().m_11660_()).stream()));
		add(Registration.LGG_BULLET_FLY_BY16,definition().with(sound(Registration.LGG_BULLET_FLY_BY16.get().m_11660_()).stream()));
		
		// A new sound event needs a line here as well as its registration, or it gets no
		// definition.
		add(Registration.LGG_MINIGUN_SHOT,definition().with(sound(Registration.LGG_MINIGUN_SHOT.get().m_11660_()).stream()));
		}
}
