/*
 * Each test builds a fresh TestWorld and places golems whose inventory slots 1 to 3 hold an AI
 * chip and special weapons. Zombies that stand still are set as the golems' targets. The tests
 * then advance server ticks and assert on health, the speed attribute, synced flags, spawned
 * FlameEntity and BulletEntity instances, and the level's recorded sounds and particles. Helpers
 * wrap those lookups, and render draws the minigun item once so its GeckoLib controller picks an
 * animation. Timings, damage and ranges are pinned as exact numbers, so changing a weapon constant
 * means updating the matching assertion.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.setup.Registration.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.items.renderers.MinigunRenderer;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.util.GeckoLibUtil;

/** The special weapons in combat, each driven by server ticks against a zombie the golem targets. */
class SpecialWeaponsTest {
    /**
     * Built per test instance, so each test method gets its own server and levels under JUnit's
     * default per-method lifecycle.
     */
    final TestWorld w = TestWorld.create();

    /** A golem at (0, 0, z) with the items in slots 1 (AI chip), 2 and 3 (special weapons), null leaving one empty. */
    LGGEntity golem(double z, Item... slots) {
        LGGEntity g = w.spawn(LGG_ENTITY.get(), w.overworld, 0, 0, z);
        // Argument i lands in slot i + 1, so slot 0 is never touched; a null argument leaves its
        // slot empty.
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) g.inventory.setStackInSlot(i + 1, new ItemStack(slots[i]));
        return g;
    }

    /** A zombie with 500 health that does not walk; the golem targets it. */
    Zombie zombie(LGGEntity g, double x, double y, double z) {
        Zombie m = w.standingZombie(w.overworld, x, y, z);
        // With null, no golem targets the zombie, which is what the flame and bullet tests need.
        if (g != null) g.m_6710_(m);
        return m;
    }

    <T extends Entity> List<T> all(Class<T> type) { return w.overworld.entities().stream().filter(type::isInstance).map(type::cast).toList(); }

    /**
     * Matches by prefix of the string m_135815_ gives for each recorded sound, so every sound
     * whose location starts with path is counted.
     */
    long sounds(String path) { return w.overworld.sounds.stream().filter(s -> s.sound().m_11660_().m_135815_().startsWith(path)).count(); }

    boolean flag(LGGEntity g, EntityDataAccessor<Boolean> key) { return g.m_20088_().m_135370_(key); }

    double speed(LivingEntity e) { return e.m_21133_(Attributes.f_22279_); }

    @Test
    void laserBeamHitsEveryTickFrom10To20ThenCoolsDown() {
        LGGEntity g = golem(0, LGG_AI_CHIP_GUARD.get(), LGG_LASER.get());
        Zombie z = zombie(g, 20, 0, 0);
        // Timeline for one laser: no active target through tick 7, active at tick 8, still no
        // damage at tick 9, first hit at tick 10.
        w.tick(7);
        assertFalse(g.hasActiveAttackTarget());
        w.tick(1);
        assertTrue(g.hasActiveAttackTarget());
        w.tick(1);
        assertEquals(500, z.m_21223_());
        w.tick(1);
        // One hit takes 4.4, so 500 - 4.4 = 495.6, and the echo sound plays once as the beam
        // starts.
        assertEquals(495.6, z.m_21223_(), 1e-3);
        assertEquals(1, sounds("lgg_laser_sound_echo"));
        assertTrue(flag(g, LGGEntity.ROTATE_LASER));
        w.tick(10);
        // Hits land on each tick from 10 to 20 inclusive: 11 × 4.4 = 48.4, after which the beam
        // flag and the active target are cleared.
        assertEquals(500 - 48.4, z.m_21223_(), 1e-3);
        assertFalse(flag(g, LGGEntity.ROTATE_LASER));
        assertFalse(g.hasActiveAttackTarget());
        // 100 + 1..9 ticks of cooldown, then 10 calls to the next hit.
        w.tick(110);
        // Health is unchanged through the cooldown window; only the following ten ticks bring the
        // next hit.
        assertEquals(500 - 48.4, z.m_21223_(), 1e-3);
        w.tick(10);
        assertTrue(z.m_21223_() < 500 - 48.4);
    }

    @Test
    void twoLasersDoubleTheBeamAndNoneReachesBeyondRange() {
        LGGEntity two = golem(0, LGG_AI_CHIP_GUARD.get(), LGG_LASER.get(), LGG_LASER.get());
        Zombie near = zombie(two, 20, 0, 0);
        LGGEntity one = golem(500, LGG_AI_CHIP_GUARD.get(), LGG_LASER.get());
        // The far pair sits 500 blocks along z from the first pair, so neither golem can pick the
        // other's zombie; 81 blocks is beyond the laser's reach.
        Zombie far = zombie(one, 81, 0, 500);
        w.tick(20);
        // Two lasers give 2 × 48.4 = 96.8 over the same window, with one echo sound per laser.
        assertEquals(500 - 96.8, near.m_21223_(), 1e-3);
        assertEquals(2, sounds("lgg_laser_sound_echo"));
        assertEquals(500, far.m_21223_());
    }

    @Test
    void flamerInRangeSlowsTheGolemAndSendsFlamesEveryOtherCall() {
        LGGEntity g = golem(0, LGG_AI_CHIP_GUARD.get(), LGG_FLAMER.get(), LGG_FLAMER_MAGIC.get());
        Zombie z = zombie(g, 10, 0, 0);
        w.tick(8);
        // At 10 blocks the flamers neither slow the golem, which stays at 0.3, nor fire; moving
        // the zombie to 6 brings it into range.
        assertEquals(0.3, speed(g), 1e-6);
        assertTrue(all(FlameEntity.class).isEmpty());
        z.m_6034_(6, 0, 0);
        w.tick(5);
        // In range, the speed is scaled by 0.85, and no flame exists yet after those five ticks.
        assertEquals(0.3 * 0.85, speed(g), 1e-6);
        assertTrue(all(FlameEntity.class).isEmpty());
        w.tick(1);
        List<FlameEntity> flames = all(FlameEntity.class);
        // One flame per flamer slot, in slot order: the plain flamer first, then the magic one.
        assertEquals(2, flames.size());
        assertEquals(List.of(false, true), flames.stream().map(f -> f.m_20088_().m_135370_(FlameEntity.MAGIC)).toList());
        w.tick(1);
        assertEquals(2, all(FlameEntity.class).size());
        w.tick(1);
        // The tick between firings adds none, and the next adds two more, so flames come every
        // other call.
        assertEquals(4, all(FlameEntity.class).size());
        assertEquals(0.3 * 0.85, speed(g), 1e-6);
    }

    @Test
    void aFlameBurnsMobsAroundItButSparesGolemsVillagersAndPlayers() {
        // The zombie, villager, iron golem and player sit 1.2 to 1.5 blocks from the flame at (0,
        // 1, 0), all within its reach.
        Zombie z = zombie(null, -1.2, 0, 0);
        LivingEntity villager = w.spawn(EntityType.f_20492_, w.overworld, 1.2, 0, 0);
        LivingEntity ironGolem = w.spawn(EntityType.f_20460_, w.overworld, 0, 0, 1.5);
        LivingEntity player = w.join(w.overworld, "p", 0, 0, -1.5);
        FlameEntity f = w.spawn(LGG_FLAME_ENTITY.get(), w.overworld, 0, 1, 0);
        f.m_20256_(new Vec3(0, 0, 0.1));
        w.tick(1);
        // The first tick takes 0.25 less 16.667e-3 from the zombie, with damage id "lgg_flamer".
        assertEquals(500 - (0.25 - 16.667e-3), z.m_21223_(), 1e-4);
        assertEquals("lgg_flamer", z.m_21225_().m_19385_());
        // The flame's z-speed of 0.1 is scaled by 0.98 twice in one tick.
        assertEquals(0.1 * 0.98 * 0.98, f.m_20184_().f_82481_, 1e-6);
        for (LivingEntity spared : List.of(villager, ironGolem, player)) assertEquals(spared.m_21233_(), spared.m_21223_());
        z.m_6034_(-50, 0, 0);
        w.tick(1);
        // With the zombie moved out of reach, the next loss of 1 is credited to "onFire", so the
        // flame set it alight.
        assertEquals(500 - (0.25 - 16.667e-3) - 1, z.m_21223_(), 1e-4);
        assertEquals("onFire", z.m_21225_().m_19385_());
        w.tick(7);
        // After nine ticks the flame's m_20205_ is 0.6; it is still present after eleven ticks and
        // removed on the twelfth.
        assertEquals(0.6, f.m_20205_(), 1e-4);
        w.tick(2);
        assertFalse(f.m_146910_());
        w.tick(1);
        assertTrue(f.m_146910_());
    }

    @Test
    void minigunSpinsUpFor19CallsThenFires17BulletsPer10AimedAhead() {
        LGGEntity g = golem(0, LGG_AI_CHIP_GUARD.get(), LGG_MINIGUN.get());
        Zombie z = zombie(g, 20, 0, 0);
        // The controller is found by the GeckoLib id of the stack in slot 2 and the name
        // "controller"; render later reads its current animation.
        AnimationController<?> c = GeckoLibUtil.getControllerForID(LGG_MINIGUN.get().getFactory(), GeckoLibUtil.getIDFromStack(g.getItem(2)), "controller");
        // Nineteen ticks of spin-up: no bullets yet, the spin flag is set and the golem's speed is
        // halved from 0.3 to 0.15.
        w.tick(19);
        assertTrue(all(BulletEntity.class).isEmpty());
        assertTrue(flag(g, LGGEntity.PLAY_MINIGUN_SOUND));
        assertEquals(0.15, speed(g), 1e-6);
        assertEquals("misc.lgg_minigun_spin", render(g, c));
        // The zombie gets a z-speed of 0.5 so the aim must lead it.
        z.m_20256_(new Vec3(0, 0, 0.5));
        int fired = 0;
        for (int i = 0; i < 10; i++) {
            w.tick(1);
            // Only bullets whose f_19797_ is 0 are summed each tick, so bullets still present from
            // earlier ticks are not counted again.
            fired += all(BulletEntity.class).stream().filter(b -> b.f_19797_ == 0).count();
            // Worked lead at 20 blocks: 0.5 × (2.5 + 400 × 0.001) = 0.5 × 2.9 = 1.45, and
            // -toDegrees(atan2(20, 1.45)) ≈ -85.85 degrees of yaw.
            if (i == 0) assertEquals(-Math.toDegrees(Math.atan2(20, 0.5 * (2.5 + 400 * 0.001F))), g.m_146908_(), 1e-3);
        }
        // Seventeen bullets over the ten ticks after spin-up.
        assertEquals(17, fired);
        assertTrue(flag(g, LGGEntity.PLAY_MINIGUN_FIRE_SOUND));
        assertEquals("misc.lgg_minigun_fire", render(g, c));
    }

    String render(LGGEntity g, AnimationController<?> c) {
        // Draws with zero light and overlay into a Recording buffer; only the controller's chosen
        // animation is read back.
        new MinigunRenderer().m_108829_(g.getItem(2), ItemTransforms.TransformType.NONE, new PoseStack(), new MultiBufferSource.Recording(), 0, 0);
        return c.getCurrentAnimation().animationName;
    }

    @Test
    void outOfRangeOnlyTheGuardChipKeepsTheBarrelSpinning() {
        LGGEntity guard = golem(0, LGG_AI_CHIP_GUARD.get(), LGG_MINIGUN.get());
        // At 66 blocks the guard-chipped golem keeps the spin flag set, while the chipless golem
        // at 75 blocks keeps it clear and stays at speed 0.3.
        Zombie z = zombie(guard, 66, 0, 0);
        LGGEntity plain = golem(500, null, LGG_MINIGUN.get());
        zombie(plain, 75, 0, 500);
        w.tick(5);
        assertTrue(flag(guard, LGGEntity.PLAY_MINIGUN_SOUND));
        assertFalse(flag(plain, LGGEntity.PLAY_MINIGUN_SOUND));
        assertEquals(0.3, speed(plain), 1e-6);
        z.m_6034_(65, 0, 0);
        // Moving the zombie to 65 brings it into range, and the first bullet appears only on the
        // tenth tick after that.
        w.tick(9);
        assertTrue(all(BulletEntity.class).isEmpty());
        w.tick(1);
        assertFalse(all(BulletEntity.class).isEmpty());
    }

    @Test
    void aBulletHitsOnceWithDamageFallingFrom1To05() {
        // The near bullet starts half a block from its zombie and hits on the first tick for 1.
        // The far bullet travels +1 x per tick for 28 ticks before hitting for only 0.5, and the
        // near zombie is not hit again.
        Zombie near = zombie(null, 0, 0, 0), far = zombie(null, 28, 0, 20);
        BulletEntity b1 = w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 0.5, 1, 0);
        BulletEntity b2 = w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 0, 1, 20);
        b2.m_20256_(new Vec3(1, 0, 0));
        w.tick(1);
        assertEquals(499, near.m_21223_(), 1e-4);
        assertEquals("lgg_bullet", near.m_21225_().m_19385_());
        assertTrue(b1.m_146910_());
        w.tick(27);
        assertEquals(499.5, far.m_21223_(), 1e-4);
        assertTrue(b2.m_146910_());
        assertEquals(499, near.m_21223_(), 1e-4);
    }

    @Test
    void aBulletSparesGolemsVillagersAndPlayersSoundsOnceAndExpiresAfter60Ticks() {
        List<LivingEntity> spared = List.of(w.spawn(EntityType.f_20492_, w.overworld, 0, 0, 0), w.spawn(EntityType.f_20460_, w.overworld, 0, 0, 0), w.join(w.overworld, "p", 0, 0, 0));
        BulletEntity b = w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 0, 1, 0);
        // All three spared entities share the bullet's spot; after 60 ticks the bullet is still
        // present with one flyby sound, and it is removed on tick 61.
        w.tick(60);
        for (LivingEntity e : spared) assertEquals(e.m_21233_(), e.m_21223_());
        assertEquals(1, sounds("bullet_flyby"));
        assertFalse(b.m_146910_());
        w.tick(1);
        assertTrue(b.m_146910_());
    }

    @Test
    void aBulletStopsAtTheFaceOfAWallWithBlockParticlesAndSparesTheZombieBehind() {
        // Places the block at (4, 1, 0) with flags 3 and limit 512. The bullet moving 3 per tick
        // from x 0.5 is at 3.5 after one tick. On the next tick it stops at 4 - 0.025 = 3.975,
        // spawning six block particles, and the zombie at 7.5 is unharmed.
        w.overworld.m_6933_(new BlockPos(4, 1, 0), Blocks.f_50069_.m_49966_(), 3, 512);
        Zombie z = zombie(null, 7.5, 0, 0.5);
        BulletEntity b = w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 0.5, 1.5, 0.5);
        b.m_20256_(new Vec3(3, 0, 0));
        w.tick(1);
        assertFalse(b.m_146910_());
        w.tick(1);
        assertEquals(4 - 0.025, b.m_20185_(), 1e-6);
        assertTrue(b.m_146910_());
        assertTrue(w.overworld.particles.stream().anyMatch(p -> p.type() instanceof BlockParticleOption && p.count() == 6));
        w.tick(1);
        assertEquals(500, z.m_21223_());
    }

    @Test
    void aBulletReachesTheDragonThroughItsPartWithinAWiderBox() {
        // A bullet 5.4 blocks from the dragon is removed and deals 1.25, while one 5.6 blocks away
        // stays untouched.
        EnderDragon dragon = w.spawn(EntityType.f_20565_, w.overworld, 0, 0, 0);
        BulletEntity within3 = w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 5.4, 1, 0);
        BulletEntity beyond3 = w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 0, 1, -5.6);
        w.tick(1);
        assertTrue(within3.m_146910_());
        assertFalse(beyond3.m_146910_());
        assertEquals(dragon.m_21233_() - 1.25F, dragon.m_21223_(), 1e-4);
    }

    @Test
    void aShieldInASpecialSlotTakes15PercentOffTheDamage() {
        LGGEntity shielded = golem(0, null, null, LGG_SHIELD.get()), bare = golem(10);
        // With 120 base health, a bare golem takes the full 20, leaving 100; the shielded one
        // takes 20 × 0.85 = 17, leaving 103.
        shielded.m_6469_(DamageSource.f_19318_, 20);
        bare.m_6469_(DamageSource.f_19318_, 20);
        assertEquals(103, shielded.m_21223_(), 1e-4);
        assertEquals(100, bare.m_21223_(), 1e-4);
    }

    @Test
    void knockbackIsWeakerFromBulletsAndFlamesThanTheHostsAndNoneFromFireAlone() {
        // Four zombies 10 blocks apart: one hit by a bullet, one by a flame, one by 1 damage
        // sourced from the shot zombie, and one only set burning.
        Zombie shot = zombie(null, 0, 0, 0), burnt = zombie(null, 0, 0, 10), hit = zombie(null, 0, 0, 20), burning = zombie(null, 0, 0, 30);
        burning.m_7311_(20);
        w.spawn(LGG_BULLET_ENTITY.get(), w.overworld, 0.5, 1, 0);
        w.spawn(LGG_FLAME_ENTITY.get(), w.overworld, 0.5, 1, 10);
        w.tick(1);
        hit.m_6469_(DamageSource.m_19370_(shot), 1);
        assertEquals(0.01, shot.m_20184_().m_165924_(), 1e-6);
        assertEquals(0.05, burnt.m_20184_().m_165924_(), 1e-6);
        assertEquals(0.4, hit.m_20184_().m_165924_(), 1e-6);
        // Burning alone costs 1 health in the tick and adds no horizontal speed, against 0.01,
        // 0.05 and 0.4 for the other three.
        assertEquals(List.of(499F, 0.0), List.of(burning.m_21223_(), burning.m_20184_().m_165924_()));
    }

    @Test
    void theLaserIsAMobAttackThatArmourLowers() {
        LGGEntity g = golem(0, LGG_AI_CHIP_GUARD.get(), LGG_LASER.get());
        Zombie z = zombie(g, 20, 0, 0);
        z.m_21051_(Attributes.f_22284_).m_22100_(10);
        w.tick(10);
        // With armour 10 and 4.4 damage: 10 - 4.4/2 = 7.8, 7.8/25 = 0.312, and 4.4 × 0.688 ≈ 3.027
        // taken, with damage id "mob".
        assertEquals(500 - 4.4 * (1 - (10 - 4.4 / 2) / 25), z.m_21223_(), 1e-3);
        assertEquals("mob", z.m_21225_().m_19385_());
    }
}
