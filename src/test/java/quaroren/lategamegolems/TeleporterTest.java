/*
 * Each test starts a fresh TestWorld with a player holding the teleporter in the main hand. Marks
 * are read back from the item's "LateGameGolems" NBT list, each entry giving a UUID under
 * "LateGameGolem". Forced chunks are compared against ForcedChunk records keyed by the golem's
 * UUID and chunk coordinates. The tests cover marking by crouching interaction, throwing the
 * pearl, arrival from another level, deactivated and removed golems, the glint, and chunk tickets
 * that follow a golem and are released when it dies.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerLevel.ForcedChunk;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;
import quaroren.lategamegolems.setup.Registration;

/** The teleporter marks golems, throws a pearl that brings them where it lands, glints while a mark lives, and tracked golems keep their chunk forced. */
class TeleporterTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final TestWorld world = TestWorld.create();
    private final ServerLevel overworld = world.overworld, nether = world.level(Level.f_46429_);
    /**
     * Field initialisers run in declaration order, so world exists before the levels and the
     * player, and the following instance block runs after player is set.
     */
    private final ServerPlayer player = world.join(overworld, "Steve", 0.5, 64, 0.5);
    { player.m_21008_(HAND, new ItemStack(Registration.LGG_TELEPORTER.get())); }

    private ItemStack teleporter() { return player.m_21120_(HAND); }

    private List<UUID> marks() {
        List<UUID> out = new ArrayList<>();
        CompoundTag tag = teleporter().m_41783_();
        // Reads a list of compound entries (tag type 10); an item with no tag yields no marks.
        if (tag != null) for (Tag t : tag.m_128437_("LateGameGolems", 10)) out.add(((CompoundTag) t).m_128342_("LateGameGolem"));
        return out;
    }

    private LGGEntity golem(double x, double z) { return world.spawn(Registration.LGG_ENTITY.get(), overworld, x, 64, z); }

    private void markCrouching(Entity golem) {
        // The crouch is set only around the interaction and cleared afterwards, so later useItem
        // calls are made standing.
        player.m_20260_(true);
        player.interactOn(golem, HAND);
        player.m_20260_(false);
    }

    /** The golem gives way to its deactivated form under the same UUID (as a deactivating death does). */
    private LGGEntityDeactive deactivate(LGGEntity golem) {
        // The old golem is removed before its replacement is added, so the level never holds two
        // entities with that UUID at once.
        golem.m_146870_();
        LGGEntityDeactive d = Registration.LGG_ENTITY_DEACTIVE.get().m_20615_(overworld);
        d.m_20084_(golem.m_142081_());
        d.m_146884_(golem.m_20182_());
        overworld.m_7967_(d);
        return d;
    }

    private List<LGGThrowTeleport> pearls() {
        // Pearls already removed are skipped, so a landed pearl no longer counts.
        return overworld.entities().stream().filter(e -> e instanceof LGGThrowTeleport && !e.m_146910_()).map(e -> (LGGThrowTeleport) e).toList();
    }

    /**
     * The ticket is built with the owner's UUID, chunk x and z, and false as the last argument.
     */
    private static ForcedChunk ticket(Entity owner, int x, int z) { return new ForcedChunk("lategamegolems", owner.m_142081_(), x, z, false); }

    @Test
    void crouchingWithTheTeleporterMarksTheGolemOnceAndTracksItsChunk() {
        LGGEntity golem = golem(40.5, 40.5);
        // A standing interaction passes, and after a tick there is still no mark and no forced
        // chunk.
        assertEquals(InteractionResult.PASS, player.interactOn(golem, HAND));
        world.tick(1);
        assertEquals(List.of(), marks());
        assertEquals(Set.of(), overworld.forcedChunks);

        markCrouching(golem);
        // The second crouching interaction adds no duplicate mark.
        markCrouching(golem);
        assertEquals(List.of(golem.m_142081_()), marks());
        world.tick(1);
        // The golem at 40.5 is in chunk 40.5 / 16 → 2 on both axes.
        assertEquals(Set.of(ticket(golem, 2, 2)), overworld.forcedChunks);
    }

    @Test
    void usingTheTeleporterThrowsAPearlCarryingTheMarkedGolems() {
        markCrouching(golem(10.5, 0.5));
        // Use consumes, puts the teleporter on cooldown and spawns exactly one live pearl, and the
        // last recorded sound is f_11857_.
        assertEquals(InteractionResult.CONSUME, player.useItem(HAND));
        assertTrue(player.m_36335_().m_41519_(Registration.LGG_TELEPORTER.get()));
        assertEquals(1, pearls().size());
        assertEquals(SoundEvents.f_11857_, overworld.sounds.get(overworld.sounds.size() - 1).sound());
    }

    @Test
    void whereThePearlLandsEveryCarriedGolemArrivesFromAnyLevel() {
        LGGEntity near = golem(10.5, 0.5), far = golem(-10.5, 0.5);
        markCrouching(near);
        markCrouching(far);
        // Once the golem is in the nether, a tick later the nether holds the single ticket for it.
        far.changeDimension(nether, new ITeleporter() {});
        world.tick(1);
        assertEquals(1, nether.forcedChunks.size());
        // The villager is what the pearl lands against; its box spans z 6.2 to 6.8, and grown by
        // 0.3 its near face is 5.9.
        world.spawn(EntityType.f_20492_, overworld, 0.5, 64, 6.5);

        player.useItem(HAND);
        world.tick(2);
        assertEquals(List.of(), pearls());
        // The far golem now resolves in the overworld under the same UUID, is gone from the nether
        // and its nether ticket is released.
        Entity arrived = overworld.m_8791_(far.m_142081_());
        assertInstanceOf(LGGEntity.class, arrived);
        assertNull(nether.m_8791_(far.m_142081_()));
        assertEquals(0.5, near.m_20185_(), 1e-6);
        assertEquals(5.9, near.m_20189_(), 1e-6, "the near side of the villager's box, grown by 0.3");
        assertEquals(near.m_20182_(), arrived.m_20182_());
        assertEquals(Set.of(), nether.forcedChunks);
    }

    @Test
    void aDeactivatedGolemKeepsItsMarkButDoesNotTravel() {
        LGGEntity active = golem(10.5, 0.5), dying = golem(20.5, 0.5);
        markCrouching(active);
        markCrouching(dying);
        LGGEntityDeactive deactive = deactivate(dying);
        world.spawn(EntityType.f_20492_, overworld, 0.5, 64, 6.5);

        player.useItem(HAND);
        world.tick(2);
        // Both marks survive the throw, but the deactivated form stays at x 20.5 while the active
        // golem reaches 5.9.
        assertEquals(List.of(active.m_142081_(), dying.m_142081_()), marks());
        assertEquals(5.9, active.m_20189_(), 1e-6);
        assertEquals(20.5, deactive.m_20185_(), 1e-6);
    }

    @Test
    void aGolemGoneFromEveryLevelLosesItsMarkAndWithNoMarkLeftNothingIsThrown() {
        LGGEntity gone = golem(10.5, 0.5);
        markCrouching(gone);
        gone.m_146870_();
        int sounds = overworld.sounds.size();

        // With the only marked golem removed, use passes, clears the mark, throws nothing and
        // plays no sound, yet the cooldown is still set.
        assertEquals(InteractionResult.PASS, player.useItem(HAND));
        assertEquals(List.of(), marks());
        assertEquals(List.of(), pearls());
        assertEquals(sounds, overworld.sounds.size());
        assertTrue(player.m_36335_().m_41519_(Registration.LGG_TELEPORTER.get()));
    }

    @Test
    void theGlintShowsWhileAMarkedGolemExistsActiveOrDeactivated() {
        LGGEntity golem = golem(10.5, 0.5);
        world.tick(1);
        // m_5812_ is asked of the held stack after each tick, since the glint is checked only once
        // a tick has run.
        assertFalse(teleporter().m_41720_().m_5812_(teleporter()));
        markCrouching(golem);
        world.tick(1);
        assertTrue(teleporter().m_41720_().m_5812_(teleporter()));
        LGGEntityDeactive deactive = deactivate(golem);
        world.tick(1);
        assertTrue(teleporter().m_41720_().m_5812_(teleporter()));
        deactive.m_146870_();
        world.tick(1);
        assertFalse(teleporter().m_41720_().m_5812_(teleporter()));
    }

    @Test
    void aTrackedGolemsForcedChunkFollowsItAndIsReleasedOnDeath() {
        LGGEntity golem = golem(40.5, 40.5);
        markCrouching(golem);
        world.tick(1);
        // At x 80.5 the golem is in chunk 80.5 / 16 → 5, and z stays in chunk 2; the old ticket is
        // replaced, not kept.
        golem.m_6021_(80.5, 64, 40.5);
        world.tick(1);
        assertEquals(Set.of(ticket(golem, 5, 2)), overworld.forcedChunks);

        // The lethal damage releases the ticket at once, with no tick in between.
        golem.m_6469_(DamageSource.f_19318_, 1000);
        assertEquals(Set.of(), overworld.forcedChunks);
    }
}
