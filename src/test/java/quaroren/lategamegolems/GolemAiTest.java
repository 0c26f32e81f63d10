/*
 * Runs the golem's goals through real level ticks and checks the results, such as hit timing,
 * reach, following, guarding, retaliation, long-range targeting and the walk back to a village.
 * Each test starts from a fresh TestWorld with one golem at the origin, then uses inventory slots
 * to change which goals are active. tickUntil bounds each wait, so a goal that never fires fails
 * the test rather than hanging it.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.setup.Registration;

/** The golem's goals as LGGEntity registers them, run by level ticks against the host's zombies, villagers and players. */
class GolemAiTest {
    private final TestWorld w = TestWorld.create();
    /**
     * The golem starts at x 0, so the guard tests can check that it stayed within a block of it.
     */
    private final LGGEntity golem = w.spawn(Registration.LGG_ENTITY.get(), w.overworld, 0, 64, 0);

    private Zombie zombie(double x, double y) { return w.spawn(EntityType.f_20501_, w.overworld, x, y, 0); }

    /** Ticks until the condition holds; false when it did not within max ticks. */
    private boolean tickUntil(int max, BooleanSupplier done) {
        // The condition is checked after each tick, so a result that is already true before the
        // first tick still costs one tick.
        for (int i = 0; i < max; i++) {
            w.tick(1);
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    private void chip(int slot, Item item) { golem.inventory.setStackInSlot(slot, new ItemStack(item)); }

    @Test
    void strikesANearbyHostileMobOnceEveryAttackDuration() {
        Zombie z = zombie(10, 64);
        // The zombie is given 200 maximum health and full health, so it outlasts the 120 ticks and
        // every hit can be measured.
        z.m_21051_(Attributes.f_22276_).m_22100_(200);
        z.m_21153_(200);
        List<Integer> hitTicks = new ArrayList<>();
        float health = 200;
        for (int t = 0; t < 120; t++) {
            w.tick(1);
            // A drop in health since the last recorded value counts as one hit on that tick.
            if (z.m_21223_() < health) {
                float hit = health - z.m_21223_();
                // half of 15 plus a whole number below 15
                assertTrue(hit >= 7.5F && hit <= 21.5F && (hit - 7.5F) % 1 == 0, "hit " + hit);
                // The first hit is taken as the start of the attack animation.
                if (hitTicks.isEmpty()) assertEquals(9, golem.m_28874_(), "animation tick 10, counted down once in the same tick");
                hitTicks.add(t);
                health = z.m_21223_();
            }
        }
        assertTrue(hitTicks.size() >= 3, hitTicks.toString());
        // Consecutive hits are at least 25 ticks apart, which caps the rate however close the
        // zombie stays.
        for (int i = 1; i < hitTicks.size(); i++) assertTrue(hitTicks.get(i) - hitTicks.get(i - 1) >= 25, hitTicks.toString());
        long events = w.overworld.entityEvents.stream().filter(e -> e.entity() == golem && e.id() == 4).count();
        // Exactly one entity event with id 4 is sent per hit, so the event count must equal the
        // number of hits.
        assertEquals(hitTicks.size(), events);
    }

    @Test
    void aSpearStrikesFromFarther() {
        chip(LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_GUARD.get());
        // The guard chip keeps the golem in place, so only the spear's reach can explain a hit on
        // a zombie more than 3 blocks away.
        chip(LGGEntity.SLOT_WEAPON, Registration.LGG_SPEAR_IRON.get());
        Zombie z = zombie(10, 64);
        assertTrue(tickUntil(100, () -> z.m_21223_() < z.m_21233_()));
        // the reach without a spear: (2 x 1.4)² + 0.6 = 8.44, so 2.9 blocks
        assertTrue(golem.m_20270_(z) > 3, "struck at " + golem.m_20270_(z));
    }

    @Test
    void theFollowerChipWalksAfterTheOwnerAndStopsWithin3() {
        ServerPlayer owner = w.join(w.overworld, "Owner", 2, 64, 0);
        // The owner must be set before the follower chip goes in, because placing the chip is what
        // reads the last player to open the menu.
        owner.interactOn(golem, InteractionHand.MAIN_HAND); // opening the menu makes the player the chip's owner
        chip(LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_FOLLOWER.get());
        owner.m_6034_(30, 64, 0);
        assertTrue(tickUntil(200, () -> golem.m_20270_(owner) <= 3));
        // One more tick checks that the golem stops once within 3 blocks and does not keep closing
        // in.
        w.tick(1);
        assertTrue(golem.m_20270_(owner) > 2.5, "it stops, not walks into the owner: " + golem.m_20270_(owner));
    }

    @Test
    void theGuardChipStandsAndStrikesWhatComesInReach() {
        chip(LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_GUARD.get());
        Zombie z = zombie(10, 64);
        assertTrue(tickUntil(200, () -> z.m_21223_() < z.m_21233_()));
        // The zombie's attacker is the golem, so the damage came from it and not from anything
        // else.
        assertSame(golem, z.m_142581_());
        assertTrue(Math.abs(golem.m_20185_()) < 1, "moved to " + golem.m_20185_());
    }

    @Test
    void takingTheGuardChipOutLetsItChaseAgain() {
        chip(LGGEntity.SLOT_AI_CHIP, Registration.LGG_AI_CHIP_GUARD.get());
        // The chip is put in and taken out before any tick, so the test checks that the goals come
        // back after the guard chip leaves.
        golem.inventory.setStackInSlot(LGGEntity.SLOT_AI_CHIP, ItemStack.f_41583_);
        Zombie z = zombie(40, 64); // beyond the 35 blocks in which a zombie looks for a golem
        assertTrue(tickUntil(300, () -> z.m_21223_() < z.m_21233_()));
        // The golem went more than 20 blocks out from the origin, so it chased the zombie rather
        // than waiting for it.
        assertTrue(golem.m_20185_() > 20, "chased to " + golem.m_20185_());
    }

    @Test
    void hurtByAMobItTurnsOnIt() {
        Villager v = w.spawn(EntityType.f_20492_, w.overworld, 20, 64, 0); // no Enemy: only the hurt makes it a target
        golem.m_6469_(DamageSource.m_19370_(v), 4);
        w.tick(2);
        // Two ticks are enough for the hurt-by goal to set the villager as the target.
        assertSame(v, golem.m_5448_());
    }

    @Test
    void aPlayerIsNoTargetUnlessTheConfigAllowsIt() {
        ServerPlayer steve = w.join(w.overworld, "Steve", 4, 64, 0);
        golem.m_6469_(DamageSource.m_19370_(steve), 4);
        w.tick(40);
        // Forty ticks pass, and still a hurt from a player does not make it a target.
        assertNull(golem.m_5448_());
        LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.set(true);
        try {
            ServerPlayer alex = w.join(w.overworld, "Alex", -8, 64, 0);
            golem.m_6469_(DamageSource.m_19370_(alex), 4);
            w.tick(2);
            assertSame(alex, golem.m_5448_());
        } finally {
            LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.set(false);
        }
    }

    @Test
    void specialWeaponsTargetTheNearestEnemyWithinFollowRangeFlyingOnesIncluded() {
        for (Item weapon : List.of(Registration.LGG_LASER.get(), Registration.LGG_FLAMER.get(), Registration.LGG_MINIGUN.get())) {
            // Each weapon gets its own world, so a target picked in one pass cannot carry into the
            // next.
            TestWorld world = TestWorld.create();
            LGGEntity g = world.spawn(Registration.LGG_ENTITY.get(), world.overworld, 0, 64, 0);
            // zombies 60 and 30 blocks above it stay there as flying ones would (the host has no gravity)
            world.spawn(EntityType.f_20501_, world.overworld, 0, 124, 0);
            Zombie above = world.spawn(EntityType.f_20501_, world.overworld, 0, 94, 0);
            world.tick(40);
            assertNull(g.m_5448_(), "the plain target search looks 4 blocks up");
            g.inventory.setStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON, new ItemStack(weapon));
            for (int i = 0; i < 40 && g.m_5448_() == null; i++) world.tick(1);
            // The nearer zombie, 30 up, is picked over the one 60 up, so the special-weapon search
            // reaches that far and chooses by distance.
            assertSame(above, g.m_5448_(), weapon.toString());
        }
    }

    @Test
    void outsideAVillageItWalksBackTowardsTheNearestCentre() {
        // Two village centres, 200 blocks away and 60 blocks away in opposite directions along z.
        w.overworld.villages.add(new BlockPos(0, 64, 200));
        w.overworld.villages.add(new BlockPos(0, 64, -60));
        assertTrue(tickUntil(400, () -> w.overworld.m_8802_(golem.m_142538_())));
        // Passing z -27 means the golem walked towards the centre 60 away and not the one 200
        // away.
        assertTrue(golem.m_20189_() < -27, "towards the nearer centre: " + golem.m_20189_());
    }
}
