/*
 * Drives the golem's death modules on a TestWorld server. Most tests spawn a golem with a module
 * in slot 0, kill it, and check what takes its place: a deactivated golem with the same UUID,
 * name, rotation, slots, owner and armour, explosions and clouds, a restore by self repair, or a
 * move to a saved point or to the owner. live and only skip entities whose m_146910_ is true, and
 * forced looks up the level's forced-chunk entry for an entity's current chunk. Later tests cover
 * a deactivated golem repairing itself or being repaired with a kit, chunk tracking, and the death
 * message the client receives.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static quaroren.lategamegolems.setup.Registration.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.entities.LGGEntityDeactive;

/** Death modules, the deactivated golem, self repair and the repair kit. */
class DeathModulesTest {

    /**
     * Slot 0 holds the death module. Golems stand at y 64.
     */
    private static LGGEntity golem(TestWorld w, ServerLevel level, double x, double z, RegistryObject<? extends Item> module) {
        var g = w.spawn(LGG_ENTITY.get(), level, x, 64, z);
        g.inventory.setStackInSlot(0, new ItemStack(module.get()));
        return g;
    }

    /** A deadly blow, as the host deals it. */
    private static void kill(LGGEntity g) { g.m_6469_(DamageSource.f_19318_, 10000F); }

    /** A player opens the menu, then the follower chip makes that player the owner. */
    private static ServerPlayer owner(TestWorld w, LGGEntity g) {
        // The player stands 2 blocks toward -z from the golem.
        var p = w.join(w.overworld, "Owner", g.m_20185_(), 64, g.m_20189_() - 2);
        p.interactOn(g, MAIN_HAND);
        g.inventory.setStackInSlot(1, new ItemStack(LGG_AI_CHIP_FOLLOWER.get()));
        return p;
    }

    private static <T extends Entity> List<T> live(Level level, Class<T> type) {
        return level.entities().stream().filter(e -> type.isInstance(e) && !e.m_146910_()).map(type::cast).toList();
    }

    private static <T extends Entity> T only(Level level, Class<T> type) {
        List<T> all = live(level, type);
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static void sameSlots(ItemStackHandler a, ItemStackHandler b) {
        // assertSame requires the same stack objects in all 12 slots, not equal copies.
        for (int i = 0; i < 12; i++) assertSame(a.getStackInSlot(i), b.getStackInSlot(i));
    }

    private static boolean forced(ServerLevel level, Entity e) {
        // An entity at x 100.5, z 200.5 is in chunk 6, 12, the pair used for the ticket in the
        // teleport test.
        return level.forcedChunks.contains(new ServerLevel.ForcedChunk("lategamegolems", e.m_142081_(), e.m_146902_().f_45578_, e.m_146902_().f_45579_, false));
    }

    /** A self-repair golem restored once, killed again 20 ticks later. */
    private static LGGEntityDeactive coolingDeactive(TestWorld w, LGGEntity g) {
        // The first kill is caught by self repair and starts the 6000-tick cooldown. The second
        // kill, 20 ticks later, deactivates the golem, which carries 5980.
        kill(g);
        w.tick(20);
        kill(g);
        return only(w.overworld, LGGEntityDeactive.class);
    }

    @Test
    void deactivateModuleLeavesADeactivatedGolemInItsPlace() {
        TestWorld w = TestWorld.create();
        // The teleport module is in slot 0 at spawn, which fixes the point (100, 64, 200).
        // Swapping in the plain deactivate module afterwards leaves that point in place.
        var g = golem(w, w.overworld, 100.5, 200.5, LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT);
        g.m_6021_(300.5, 70, 40.5);
        g.inventory.setStackInSlot(0, new ItemStack(LGG_DEATH_PROCESS_DEACTIVATE.get()));
        var p = owner(w, g);
        g.m_6593_(new TextComponent("Bob"));
        g.f_20883_ = 45F;
        // Each slot from 2 to 11 gets a different count, so a shifted slot would fail sameSlots.
        // Slot SLOT_UPGRADE is then overwritten with the diamond upgrade.
        for (int i = 2; i < 12; i++) g.inventory.setStackInSlot(i, new ItemStack(Items.f_42416_, i));
        g.inventory.setStackInSlot(LGGEntity.SLOT_UPGRADE, new ItemStack(LGG_UPGRADE_DIAMOND.get()));

        kill(g);

        assertTrue(g.m_146910_());
        var d = only(w.overworld, LGGEntityDeactive.class);
        assertEquals(g.m_142081_(), d.m_142081_());
        assertEquals("Bob", d.m_7755_().getString());
        // The deactivated golem appears where the golem fell, not at its teleport point.
        assertEquals(new Vec3(300.5, 70, 40.5), d.m_20182_());
        assertEquals(45F, d.f_20883_);
        sameSlots(g.inventory, d.inventory);
        assertEquals(new BlockPos(100, 64, 200), d.getTeleportPos());
        assertEquals("minecraft:overworld", d.getTeleportDimension());
        assertEquals(p.m_142081_(), d.getOwnerUUID());
        sameArmour(g, d);
    }

    /** The deactivated golem has the armour and toughness that the golem's upgrade gave it. */
    private static void sameArmour(LGGEntity g, LGGEntityDeactive d) {
        // With the diamond upgrade, f_22284_ reads 25 on both golems and f_22285_ reads 10 on the
        // deactivated one.
        assertEquals(25, g.m_21133_(Attributes.f_22284_));
        assertEquals(25, d.m_21133_(Attributes.f_22284_));
        assertEquals(10, d.m_21133_(Attributes.f_22285_));
    }

    @Test
    void deactivateTeleportSendsItWhereTheModuleWasPlaced() {
        TestWorld w = TestWorld.create();
        ServerLevel nether = w.level(Level.f_46429_);
        // Spawned in the Nether, so the teleport point is recorded there, then moved to the
        // overworld.
        golem(w, nether, 100.5, 200.5, LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT).changeDimension(w.overworld, new ITeleporter() {});
        var g = only(w.overworld, LGGEntity.class);
        g.m_6021_(-500.5, 64, 30.5);
        g.inventory.setStackInSlot(LGGEntity.SLOT_UPGRADE, new ItemStack(LGG_UPGRADE_DIAMOND.get()));
        w.overworld.sounds.clear();

        kill(g);
        // Both teleport sounds play at the place of death, in this order.
        assertEquals(List.of("entity.enderman.teleport", "item.chorus_fruit.teleport"), w.overworld.sounds.stream().map(s -> s.sound().m_11660_().m_135815_()).toList());

        assertTrue(live(w.overworld, LGGEntityDeactive.class).isEmpty());
        var d = only(nether, LGGEntityDeactive.class);
        assertEquals(g.m_142081_(), d.m_142081_());
        // The point's block, centred and half a block up, gives 100.5, 64.5, 200.5.
        assertEquals(new Vec3(100.5, 64.5, 200.5), d.m_20182_());
        sameArmour(g, d);
        var ticket = new ServerLevel.ForcedChunk("lategamegolems", d.m_142081_(), 6, 12, false);
        // Chunk 6, 12 in the Nether is forced and then released, in that order.
        assertEquals(List.of(new ServerLevel.TicketChange(ticket, true), new ServerLevel.TicketChange(ticket, false)), nether.ticketChanges);
        var clouds = live(w.overworld, AreaEffectCloud.class);
        assertEquals(10, clouds.size());
        // The ten clouds stay in the overworld, and the last one sits 4.5 blocks above the place
        // of death.
        assertEquals(new Vec3(-500.5, 68.5, 30.5), clouds.get(9).m_20182_());
    }

    @Test
    void explodeModuleBlowsTheGolemUp() {
        TestWorld w = TestWorld.create();
        var g = golem(w, w.overworld, 10.5, 20.5, LGG_DEATH_PROCESS_EXPLODE);
        // The regen gem in slot 4 gives the cloud at 8 for m_19743_, and the player 2.5 blocks
        // away gets f_19605_ within 5 ticks.
        g.inventory.setStackInSlot(4, new ItemStack(LGG_GEM_REGEN.get()));
        var near = w.join(w.overworld, "Near", 13, 64, 20);

        kill(g);

        assertTrue(g.m_146910_());
        var blasts = w.overworld.explosions;
        // Four blasts, one block from the centre on each side along z and x.
        assertEquals(List.of(new Vec3(10.5, 64, 21.5), new Vec3(10.5, 64, 19.5), new Vec3(11.5, 64, 20.5), new Vec3(9.5, 64, 20.5)),
                blasts.stream().map(e -> new Vec3(e.x, e.y, e.z)).toList());
        blasts.forEach(e -> assertEquals(16F, e.radius));
        assertTrue(w.overworld.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11913_ && s.volume() == 8F));
        assertEquals(8F, only(w.overworld, AreaEffectCloud.class).m_19743_());
        w.tick(5);
        assertTrue(near.m_21023_(MobEffects.f_19605_));

        // an iron upgrade: three rings of four
        var iron = golem(w, w.overworld, 10.5, 20.5, LGG_DEATH_PROCESS_EXPLODE);
        iron.inventory.setStackInSlot(6, new ItemStack(LGG_UPGRADE_IRON.get()));
        kill(iron);
        // The explosions list keeps the earlier four, so the iron upgrade's three rings of four
        // bring it to 16.
        assertEquals(4 + 12, blasts.size());
    }

    @Test
    void selfRepairRestoresThenDeactivatesWhileCooling() {
        TestWorld w = TestWorld.create();
        var g = golem(w, w.overworld, 100.5, 200.5, LGG_DEATH_PROCESS_SELF_REPAIR);
        kill(g);
        // Self repair sets m_21223_ to 120 and starts a 6000-tick cooldown, which counts down by
        // one each tick.
        assertEquals(120F, g.m_21223_());
        assertEquals(6000, g.getSelfRepairCooldown());
        w.tick(20);
        assertEquals(5980, g.getSelfRepairCooldown());

        kill(g);

        assertTrue(g.m_146910_());
        // Deactivating keeps the remaining 5980.
        assertEquals(5980, only(w.overworld, LGGEntityDeactive.class).getSelfRepairCooldown());
    }

    @Test
    void deactivatedGolemRepairsItselfAfterItsCooldown() {
        TestWorld w = TestWorld.create();
        var g = golem(w, w.overworld, 100.5, 200.5, LGG_DEATH_PROCESS_SELF_REPAIR);
        var p = owner(w, g);
        g.m_6593_(new TextComponent("Rex"));
        var d = coolingDeactive(w, g);
        w.tick(1);
        // After one tick the deactivated golem's chunk is forced.
        assertTrue(forced(w.overworld, d));
        d.m_6021_(-40.5, 64, 8.5);
        w.overworld.sounds.clear();
        w.overworld.particles.clear();
        w.tick(79);
        // the forced chunk followed it
        assertTrue(forced(w.overworld, d));
        // Only one entry remains after the move, so the old chunk's ticket was released.
        assertEquals(1, w.overworld.forcedChunks.size());
        // sounds at tick 80; 14-19 portal and 12-19 dust particles at ticks 20, 40, 60, 80
        assertEquals(List.of("block.anvil.use", "block.blastfurnace.fire_crackle", "entity.iron_golem.repair"),
                w.overworld.sounds.stream().filter(s -> s.volume() == 0.75F).map(s -> s.sound().m_11660_().m_135815_()).toList());
        long portal = w.overworld.particles.stream().filter(q -> q.type() == ParticleTypes.f_123748_).count(), dust = w.overworld.particles.size() - portal;
        // Four rounds give 4 × 14 = 56 to 4 × 19 = 76 portal particles and 4 × 12 = 48 to 4 × 19 =
        // 76 dust particles.
        assertTrue(portal >= 56 && portal <= 76 && dust >= 48 && dust <= 76);

        // Ticking the remaining cooldown brings the golem back.
        w.tick(d.getSelfRepairCooldown());

        var back = only(w.overworld, LGGEntity.class);
        assertTrue(d.m_146910_());
        assertEquals(g.m_142081_(), back.m_142081_());
        assertEquals("Rex", back.m_7755_().getString());
        // The golem comes back where the deactivated golem lay, not where it first fell.
        assertEquals(new Vec3(-40.5, 64, 8.5), back.m_20182_());
        sameSlots(d.inventory, back.inventory);
        assertEquals(p.m_142081_(), back.getOwnerUUID());
        assertTrue(forced(w.overworld, back));
    }

    @Test
    void selfRepairedGolemKeepsItsTeleportPoint() {
        TestWorld w = TestWorld.create();
        var d = coolingDeactive(w, golem(w, w.overworld, 150.5, -260.5, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT));
        d.m_6021_(410.5, 64, 77.5);
        // One tick beyond the cooldown lets the restore complete.
        w.tick(d.getSelfRepairCooldown() + 1);
        var back = only(w.overworld, LGGEntity.class);
        assertEquals(new Vec3(410.5, 64, 77.5), back.m_20182_());
        // Placing the golem at -260.5 gives the floored z -261 for the saved point.
        assertEquals(new BlockPos(150, 64, -261), back.getTeleportPos());
    }

    @Test
    void repairKitRestoresADeactivatedGolem() {
        TestWorld w = TestWorld.create();
        var g = golem(w, w.overworld, 100.5, 200.5, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT);
        var p = owner(w, g);
        var d = coolingDeactive(w, g);
        w.tick(1);
        p.m_21008_(MAIN_HAND, new ItemStack(LGG_REPAIR_TOOLKIT.get(), 2));

        // The kit works while the cooldown is still running, and a stack of 2 drops to 1.
        assertEquals(InteractionResult.SUCCESS, p.interactOn(d, MAIN_HAND));

        assertTrue(d.m_146910_());
        assertEquals(1, p.m_21120_(MAIN_HAND).m_41613_());
        var back = only(w.overworld, LGGEntity.class);
        assertEquals(g.m_142081_(), back.m_142081_());
        // 64.5 shows the deactivated golem had been sent to its teleport point before the kit was
        // used.
        assertEquals(new Vec3(100.5, 64.5, 200.5), back.m_20182_());
        sameSlots(d.inventory, back.inventory);
        // The restored golem keeps the deactivated golem's remaining cooldown rather than
        // resetting it.
        assertEquals(d.getSelfRepairCooldown(), back.getSelfRepairCooldown());
        assertEquals(new BlockPos(100, 64, 200), back.getTeleportPos());
        assertEquals(p.m_142081_(), back.getOwnerUUID());
    }

    @Test
    void teleportFallsBackToTheOwner() {
        TestWorld w = TestWorld.create();
        ServerLevel nether = w.level(Level.f_46429_), end = w.level(Level.f_46430_);
        var other = w.join(w.overworld, "Other", 0, 64, 0);
        var owner = w.join(end, "Owner", 7, 80, 9);
        owner.setRespawn(Level.f_46429_, new BlockPos(30, 70, -20));
        // saved, then loaded after the mod of its captured level was removed
        var g = golem(w, w.overworld, 100.5, 200.5, LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT);
        var saved = new CompoundTag();
        g.m_7380_(saved);
        // The captured dimension is set to an id no loaded level has, and the owner UUID is set to
        // the player in the End.
        saved.m_128359_("CurrentDimensionLevel", "othermod:gone");
        saved.m_128362_("Owner", owner.m_142081_());
        g.m_7378_(saved);

        kill(g);
        // to the respawn point, in the respawn dimension
        assertEquals(new Vec3(30.5, 70.5, -19.5), only(nether, LGGEntityDeactive.class).m_20182_());

        // no respawn point, an unknown respawn dimension: where the player stands, in its level
        owner.setRespawn(ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, new ResourceLocation("othermod:gone")), null);
        var g2 = w.spawn(LGG_ENTITY.get(), w.overworld, 100.5, 64, 200.5);
        g2.m_7378_(saved);
        kill(g2);
        // The player stands at 7, 80, 9 in the End, which gives 7.5, 80.5, 9.5. The other player
        // online in the overworld is not used.
        assertEquals(new Vec3(7.5, 80.5, 9.5), only(end, LGGEntityDeactive.class).m_20182_());

        // nobody online: deactivated where it fell
        w.server.m_6846_().remove(owner);
        w.server.m_6846_().remove(other);
        var g3 = w.spawn(LGG_ENTITY.get(), w.overworld, 100.5, 64, 200.5);
        g3.m_7378_(saved);
        kill(g3);
        // With no player left on the server, the golem lies exactly where it fell.
        assertEquals(new Vec3(100.5, 64, 200.5), only(w.overworld, LGGEntityDeactive.class).m_20182_());
    }

    @Test
    void trackingIsCopiedThenForcedOnBySelfRepair() {
        TestWorld w = TestWorld.create();
        var followed = golem(w, w.overworld, 100.5, 200.5, LGG_DEATH_PROCESS_DEACTIVATE);
        followed.inventory.setStackInSlot(1, new ItemStack(LGG_AI_CHIP_FOLLOWER.get()));
        var plain = golem(w, w.overworld, -100.5, 200.5, LGG_DEATH_PROCESS_DEACTIVATE);
        var repairing = golem(w, w.overworld, 100.5, -200.5, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT);
        w.tick(1);
        kill(followed);
        kill(plain);
        kill(repairing);
        w.tick(20);
        kill(repairing);
        w.tick(1);

        // In spawn order, the follower golem's tracking carries over, the plain one has none, and
        // self repair turns tracking on without a chip. The check relies on the level listing
        // entities in that order.
        assertEquals(List.of(true, false, true), live(w.overworld, LGGEntityDeactive.class).stream().map(d -> forced(w.overworld, d)).toList());
        assertEquals(2, w.overworld.forcedChunks.size());
    }

    /** What the client's local player reads when a golem's client copy dies by the host's entity event 3. */
    private static List<String> deathMessage(RegistryObject<? extends Item> module, boolean config, boolean staleModule) {
        TestWorld w = TestWorld.create();
        var p = w.joinWithClient(w.overworld, "Steve", 0.5, 64, 0.5);
        var g = golem(w, w.overworld, 3.5, 0.5, module);
        g.m_6593_(new TextComponent("Bob"));
        w.tick(1);
        // The copy's synched slot lags a tick behind the server's, while entity events reach it at once.
        if (staleModule) g.inventory.setStackInSlot(0, ItemStack.f_41583_);
        var client = net.minecraft.client.Minecraft.m_91087_().f_91074_;
        // The setting is global, so finally resets it even if the kill throws and stops it from
        // leaking into later tests.
        LGGEntityConfig.LGG_ENTITY_DEATH_MSG.set(config);
        try {
            kill(g);
        } finally {
            LGGEntityConfig.LGG_ENTITY_DEATH_MSG.set(false);
        }
        // The server player gets nothing, so any message seen comes from the client copy.
        assertTrue(p.chat.isEmpty());
        return client.chat.stream().map(c -> c.getString()).toList();
    }

    @Test
    void theClientReadsTheGolemsDeathMessage() {
        String plain = new net.minecraft.network.chat.TranslatableComponent("death.attack.generic", new TextComponent("Bob")).getString();
        assertEquals(List.of(plain), deathMessage(LGG_DEATH_PROCESS_EXPLODE, true, false));
        // With the server slot empty the golem dies normally, and the client's copy, still holding
        // the module, writes the deactivation message.
        assertEquals(List.of("Bob Is Deactivated!"), deathMessage(LGG_DEATH_PROCESS_DEACTIVATE, true, true));
        assertEquals(List.of(), deathMessage(LGG_DEATH_PROCESS_EXPLODE, false, false));
        // A deactivating module discards the golem in the death event, before the host would tell the client it died.
        assertEquals(List.of(), deathMessage(LGG_DEATH_PROCESS_DEACTIVATE, true, false));
    }
}
