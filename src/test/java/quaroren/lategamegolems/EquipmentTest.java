/*
 * Tests the upgradable golem's equipment, mostly by filling its item-handler slots through put and
 * then reading attributes, effects, goal priorities, sounds and saved data back from the golem. A
 * few tests go through a player instead: its interactOn call on a golem is how packages, ingots
 * and the teleporter reach the golem. Each test builds its own TestWorld, so no entities, sounds
 * or ownership carry over between tests. The helpers at the top turn golem state into plain lists,
 * so each check is one assertEquals over several values.
 */
package quaroren.lategamegolems;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.entities.LGGEntity.*;
import static quaroren.lategamegolems.setup.Registration.*;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import quaroren.lategamegolems.entities.*;
import quaroren.lategamegolems.screen.LGGContainer;

/** The golem's equipment, through player interaction, the golem's item handler, ticks, saving and tooltips. */
class EquipmentTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * JUnit makes a new instance for each test method, so each test starts from an empty world.
     */
    private final TestWorld w = TestWorld.create();

    private LGGEntity golem(ServerLevel level) { return w.spawn(LGG_ENTITY.get(), level, 0.5, 64, 0.5); }

    /**
     * A held item comes as a stack of three; the asserts that expect 2 show that exactly one was
     * used up, and 3 would show that none was.
     */
    private ServerPlayer player(Supplier<? extends Item> held) {
        ServerPlayer p = w.join(w.overworld, "Steve", 2, 64, 0);
        p.m_21008_(HAND, held == null ? ItemStack.f_41583_ : new ItemStack(held.get(), 3));
        return p;
    }

    private static void put(LGGEntity g, int slot, Supplier<? extends Item> item) {
        g.inventory.setStackInSlot(slot, item == null ? ItemStack.f_41583_ : new ItemStack(item.get()));
    }

    private static boolean on(LGGEntity g, net.minecraft.network.syncher.EntityDataAccessor<Boolean> flag) { return g.m_20088_().m_135370_(flag); }

    private static int held(Player p) { return p.m_21120_(HAND).m_41613_(); }

    private static void hurt(Entity e, float amount) { e.m_6469_(DamageSource.f_19318_, amount); }

    /**
     * The four values follow the columns of each row of want in
     * upgradeTiersReplaceEachOtherAndWeaponsMultiply; the first column is the armour that the blow
     * test counts as 15 for the iron tier.
     */
    private static List<Double> stats(LGGEntity g) { return List.of(g.m_21133_(f_22284_), g.m_21133_(f_22285_), g.m_21133_(f_22281_), g.m_21133_(f_22276_)); }

    /**
     * Each effect maps to the amplifier of the golem's matching effect instance, or -1 when the
     * golem has none, so a missing effect and a level-0 effect stay apart.
     */
    private static List<Integer> amps(LGGEntity g, MobEffect... effects) {
        return Arrays.stream(effects).map(e -> g.m_21220_().stream().filter(i -> i.m_19544_() == e).mapToInt(MobEffectInstance::m_19564_).findFirst().orElse(-1)).toList();
    }

    private static List<Integer> prio(GoalSelector s, Goal... goals) { return Arrays.stream(goals).map(s::priorityOf).toList(); }

    /**
     * Every line becomes "text|colour", and a line with no colour ends in "|null", as the
     * package's first line does.
     */
    private static List<String> tip(Supplier<? extends Item> item) { return tip(new ItemStack(item.get()), null); }

    private static List<String> tip(ItemStack s, Player p) {
        return s.m_41651_(p, TooltipFlag.Default.NORMAL).stream().map(c -> c.getString() + "|" + c.m_7383_().m_131135_()).toList();
    }

    @Test
    void upgradePackage() {
        // The golem is named, turned and given one tick before the package is used, so the asserts
        // can check that the converted golem keeps its position, both rotations and name.
        IronGolem old = w.spawn(EntityType.f_20460_, w.overworld, 3.5, 64, 7.5);
        old.m_6593_(new TextComponent("Bob"));
        old.m_5618_(30);
        old.m_5616_(50);
        w.tick(1);
        ServerPlayer p = player(LGG_UPGRADE_PACKAGE);
        assertEquals(InteractionResult.SUCCESS, p.interactOn(old, HAND));
        LGGEntity g = (LGGEntity) w.overworld.entities().stream().filter(LGGEntity.class::isInstance).findFirst().orElseThrow();
        // The first value checks that the old golem is gone, and the last checks that one of the
        // three packages was spent.
        assertEquals(List.of(true, 3.5, 64.0, 7.5, 30f, 50f, "Bob", 2), List.of(old.m_146910_(), g.m_20185_(), g.m_20186_(), g.m_20189_(),
                g.f_20883_, g.m_6080_(), g.m_7755_().getString(), held(p)));
        // Nothing on an upgradable golem (which opens its menu), nor in a client level.
        p.interactOn(g, HAND);
        assertEquals(2, held(p));
        // Here the golem and the player live in the client's level, and the same package gives
        // PASS, so conversion happens only on the server.
        var client = Minecraft.m_91087_().f_91073_;
        IronGolem seen = EntityType.f_20460_.m_20615_(client);
        Player local = new Player(client, "Steve");
        local.m_21008_(HAND, new ItemStack(LGG_UPGRADE_PACKAGE.get()));
        assertEquals(InteractionResult.PASS, local.interactOn(seen, HAND));
        // A creative player's package converts without being used up.
        IronGolem other = w.spawn(EntityType.f_20460_, w.overworld, 9.5, 64, 0.5);
        // The creative flag is set on the player's abilities; the player still holds 2 afterwards,
        // so the conversion spent nothing.
        p.m_150110_().f_35937_ = true;
        p.interactOn(other, HAND);
        assertEquals(List.of(true, 2), List.of(other.m_146910_(), held(p)));
    }

    @Test
    void upgradeTiersReplaceEachOtherAndWeaponsMultiply() {
        LGGEntity g = golem(w.overworld);
        g.m_21153_(60);
        List<Supplier<? extends Item>> tiers = List.of(LGG_UPGRADE_IRON, LGG_UPGRADE_EMERALD, LGG_UPGRADE_DIAMOND, LGG_UPGRADE_NETHERITE);
        // Worked check: health 60 of a base 120 is half, so the iron tier's 180 maximum gives 90;
        // later tiers raise the maximum but leave 90 alone.
        double[][] want = { { 15, 0, 17, 180 }, { 20, 0, 18, 240 }, { 25, 10, 19, 300 }, { 30, 20, 20, 360 } };
        for (int i = 0; i < 4; i++) {
            put(g, SLOT_UPGRADE, tiers.get(i));
            assertEquals(Arrays.stream(want[i]).boxed().toList(), stats(g));
            assertEquals(90, g.m_21223_(), 1e-4); // scaled by the first, kept by a swap
        }
        // Taking the netherite tier out scales the health down again: 90 of 360 is a quarter, and
        // a quarter of 120 is 30.
        put(g, SLOT_UPGRADE, null);
        assertEquals(30, g.m_21223_(), 1e-4);
        // Weapons multiply the total after the upgrade; the package clears the upgrade.
        put(g, SLOT_UPGRADE, LGG_UPGRADE_IRON);
        put(g, SLOT_WEAPON, LGG_SWORD_IRON);
        // The iron tier's 17 damage times 1.1 gives 18.7. Health is scaled up again when the
        // upgrade returns: 30 of 120 becomes 45 of 180. The values are rounded to four places to
        // absorb float error.
        assertEquals(List.of(18.7, 0.44, 45.0), Arrays.stream(new double[] { g.m_21133_(f_22281_), g.m_21133_(f_22282_), g.m_21223_() }).map(d -> Math.round(d * 1e4) / 1e4).boxed().toList());
        put(g, SLOT_UPGRADE, LGG_UPGRADE_PACKAGE);
        put(g, SLOT_WEAPON, null);
        // The package leaves the four base values, the same ones the tier rows add to.
        assertEquals(List.of(0.0, 0.0, 15.0, 120.0), stats(g));
        // Seven matches the number of non-empty stacks put in the upgrade or weapon slot (four
        // tiers, then iron, the sword and the package), so emptying a slot makes no sound.
        assertEquals(Collections.nCopies(7, "item.armor.equip_iron"), w.overworld.sounds.stream().map(s -> s.sound().m_11660_().m_135815_()).toList());
    }

    @Test
    void upgradeArmourLowersBlowsAndAStrongerBlowSoonAfterTakesOnlyTheDifference() {
        LGGEntity g = golem(w.overworld);
        put(g, SLOT_UPGRADE, LGG_UPGRADE_IRON);
        DamageSource blow = DamageSource.m_19370_(w.standingZombie(w.overworld, 3, 64, 0));
        // Worked: 10 x (1 - 10/25) = 6.
        g.m_6469_(blow, 10); // armour 15: 10 x (1 - (15 - 10 / 2) / 25)
        // This blow is weaker than the 10 just taken, so it costs nothing.
        g.m_6469_(blow, 8);
        g.m_6469_(blow, 20); // the 10 beyond the last blow, through the armour
        // Two blows of 6 each from the 180 maximum leave 168.
        assertEquals(180 - 6 - 6, g.m_21223_(), 1e-4);
        // This field is zeroed before the next blow; the assert that follows expects the whole 10
        // to land, so it is not measured against the earlier blows.
        g.f_19802_ = 0;
        hurt(g, 10); // generic damage bypasses armour
        // Worked: 168 - 10 = 158, with no armour reduction.
        assertEquals(158, g.m_21223_(), 1e-4);
    }

    @Test
    void gemsGiveEffectsStrongerAsAPairAndRenewThem() throws Exception {
        LGGEntity g = golem(w.overworld);
        put(g, SLOT_CRYSTAL, LGG_GEM_REGEN);
        // One regeneration gem gives its effect at once, at amplifier 0.
        assertEquals(List.of(0), amps(g, f_19605_));
        put(g, SLOT_CRYSTAL_2, LGG_GEM_REGEN);
        w.tick(100);
        // The matching second gem raises the amplifier to 1 after the ticks renew the effect.
        assertEquals(List.of(1), amps(g, f_19605_));
        put(g, SLOT_CRYSTAL, LGG_GEM_SPEED);
        put(g, SLOT_CRYSTAL_2, LGG_GEM_FIRE_RESISTANCE);
        w.tick(100);
        // After both slots are swapped, regeneration is gone, each of the two new gems gives one
        // effect at level 0, and the fourth effect listed stays absent.
        assertEquals(List.of(-1, 0, 0, -1), amps(g, f_19605_, f_19596_, f_19607_, f_19600_));
        // The host asks m_6129_ (protected) whether fluids slow the golem; the swim-speed gem says no.
        var affected = LGGEntity.class.getDeclaredMethod("m_6129_");
        affected.setAccessible(true);
        // The method is protected, so reflection opens it; it answers true until the swim-speed
        // gem goes in.
        assertEquals(true, affected.invoke(g));
        put(g, SLOT_CRYSTAL_2, LGG_GEM_SWIM_SPEED);
        assertEquals(false, affected.invoke(g));
    }

    @Test
    void aiChipsFollowTheLastMenuOpenerOrGuard() {
        LGGEntity g = golem(w.overworld);
        ServerPlayer a = player(null), b = player(null);
        a.interactOn(g, HAND);
        b.interactOn(g, HAND);
        put(g, SLOT_AI_CHIP, LGG_AI_CHIP_FOLLOWER);
        // The second player opened the menu last, so that player becomes owner when the follower
        // chip is placed, and the follow goal then sits at priority 4.
        assertEquals(List.of(b.m_142081_(), 4), List.of(g.getOwnerUUID(), g.f_21345_.priorityOf(g.followPlayerGoal)));
        put(g, SLOT_AI_CHIP, LGG_AI_CHIP_GUARD);
        // With the guard chip only the attack goal keeps a priority, and each of the four movement
        // goals reads -1.
        assertEquals(List.of(-1, 4, -1, -1, -1), prio(g.f_21345_, g.followPlayerGoal, g.attackGoal, g.moveTowardsTargetGoal, g.backToVillageGoal, g.strollInVillageGoal));
        w.standingZombie(w.overworld, 8.5, 64, 0.5);
        w.tick(20);
        // The golem's x is still 0.5 after 20 ticks, even with a zombie eight blocks off.
        assertEquals(0.5, g.m_20185_(), 1e-6); // stands while an enemy is in sight
        put(g, SLOT_AI_CHIP, null);
        // Emptying the chip slot brings the attack, move-towards and both village goals back at 4,
        // 5, 6 and 6.
        assertEquals(List.of(4, 5, 6, 6), prio(g.f_21345_, g.attackGoal, g.moveTowardsTargetGoal, g.backToVillageGoal, g.strollInVillageGoal));
    }

    /** Ticks until a target goal has picked the enemy, then twice more. */
    private void aim(LGGEntity g) {
        // This gives up after 200 ticks, so a golem that never picks a target does not hang the
        // test.
        for (int i = 0; i < 200 && g.m_5448_() == null; i++) w.tick(1);
        w.tick(2);
    }

    @Test
    void specialWeaponsCountOverBothSlots() {
        LGGEntity g = golem(w.overworld);
        GoalSelector t = g.f_21346_;
        // Without special weapons the ordinary nearest-target goal sits at priority 3.
        assertEquals(3, t.priorityOf(g.nearestAttackableTargetGoal));
        put(g, SLOT_SPECIAL_WEAPON, LGG_LASER);
        put(g, SLOT_SPECIAL_WEAPON_2, LGG_LASER);
        put(g, SLOT_SPECIAL_WEAPON, null);
        // A laser left in the second slot alone still keeps the laser attack on and the laser
        // target goal at 2, while the ordinary target goal reads -1.
        assertEquals(List.of(true, 2, -1), List.of(g.doLaserAttack, t.priorityOf(g.laserTarget), t.priorityOf(g.nearestAttackableTargetGoal)));
        put(g, SLOT_SPECIAL_WEAPON_2, null);
        // With no laser left in either slot, the ordinary target goal returns at 3.
        assertEquals(List.of(false, -1, 3), List.of(g.doLaserAttack, t.priorityOf(g.laserTarget), t.priorityOf(g.nearestAttackableTargetGoal)));

        // Firing (on guard, the enemy out of reach) slows the golem and sounds; the last flamer or minigun out ends both.
        put(g, SLOT_AI_CHIP, LGG_AI_CHIP_GUARD);
        w.standingZombie(w.overworld, 6.5, 64, 0.5);
        put(g, SLOT_SPECIAL_WEAPON, LGG_FLAMER);
        put(g, SLOT_SPECIAL_WEAPON_2, LGG_FLAMER_MAGIC);
        aim(g);
        // While firing the speed reads 0.255; the same attribute reads 0.3 once the last heavy
        // weapon is out.
        assertEquals(0.255, g.m_21133_(f_22279_), 1e-4);
        put(g, SLOT_SPECIAL_WEAPON, null);
        // The magic flamer left in the second slot keeps the flame attack, its sound flag and its
        // target goal.
        assertEquals(List.of(true, true, 2), List.of(g.doFlameAttack, on(g, PLAY_FIRE_SOUND), t.priorityOf(g.fireTarget)));
        put(g, SLOT_SPECIAL_WEAPON_2, LGG_MINIGUN);
        // Swapping it for the minigun removes the last flamer, so the flame attack, its sound and
        // its goal all end at once.
        assertEquals(List.of(false, false, -1), List.of(g.doFlameAttack, on(g, PLAY_FIRE_SOUND), t.priorityOf(g.fireTarget)));
        aim(g);
        // The minigun cuts speed to 0.15 while it fires, more than the flamers' 0.255.
        assertEquals(List.of(true, 0.15), List.of(on(g, PLAY_MINIGUN_SOUND), g.m_21133_(f_22279_)));
        put(g, SLOT_SPECIAL_WEAPON_2, null);
        // With the last minigun out, both minigun sound flags clear and the speed returns to 0.3.
        assertEquals(List.of(false, false, false, -1, 0.3), List.of(g.doMinigunAttack, on(g, PLAY_MINIGUN_SOUND),
                on(g, PLAY_MINIGUN_FIRE_SOUND), t.priorityOf(g.minigunTarget), g.m_21133_(f_22279_)));
    }

    @Test
    void ironIngotsHealAHurtGolemAndAFullOneOpensItsMenu() {
        LGGEntity g = golem(w.overworld);
        ServerPlayer p = player(() -> Items.f_42416_);
        // Generic damage ignores armour, so the unupgraded golem drops from 120 to 70.
        hurt(g, 50);
        p.interactOn(g, HAND);
        // One ingot heals 40, from 70 to 110, and is used up.
        assertEquals(List.of(110f, 2), List.of(g.m_21223_(), held(p)));
        p.m_150110_().f_35937_ = true;
        p.interactOn(g, HAND);
        // Another 40 would reach 150, but the health stops at the 120 maximum.
        assertEquals(List.of(120f, 2), List.of(g.m_21223_(), held(p))); // creative spends none
        // At full health the ingot no longer heals, and the same interaction opens the golem's
        // menu instead.
        p.interactOn(g, HAND);
        assertInstanceOf(LGGContainer.class, p.f_36096_);
        assertEquals(2, held(p));
    }

    @Test
    void regenerationAndCracksFollowTheHealthFraction() {
        LGGEntity g = golem(w.overworld);
        put(g, SLOT_UPGRADE, LGG_UPGRADE_NETHERITE);
        g.m_21153_(180);
        w.tick(100);
        // Worked: 360 / 12000 = 0.03 a tick, so 100 ticks add 3 to the 180.
        assertEquals(183, g.m_21223_(), 1e-2); // max/12000 a tick
        // Thresholds by fraction of the 360 maximum: 270 (exactly 0.75) still shows no cracks, 269
        // shows LOW, 179 (just under half) MEDIUM, and 89 (just under a quarter) HIGH.
        Map.of(360f, Crackiness.NONE, 270f, Crackiness.NONE, 269f, Crackiness.LOW, 179f, Crackiness.MEDIUM, 89f, Crackiness.HIGH).forEach((hp, want) -> {
            g.m_21153_(hp);
            assertEquals(want, g.getLGGEntityCrackiness(), hp.toString());
        });
    }

    /** Saved as a chunk saves it, loaded into a level of a restarted server: what was saved comes back. */
    private static <T extends Entity> T reload(T e, Supplier<EntityType<T>> type, ServerLevel into) {
        CompoundTag saved = e.m_20240_(new CompoundTag());
        T back = type.get().m_20615_(into);
        back.m_20258_(saved);
        into.m_7967_(back);
        // Saving the loaded copy again must give the same tag, so every saved field is read back
        // by the load.
        assertEquals(saved, back.m_20240_(new CompoundTag()));
        return back;
    }

    @Test
    void teleportModulesCaptureWhereTheyArePlacedAndSavedGolemsComeBack() {
        // The golem is spawned in the end, and the captured dimension checked below comes from
        // there.
        LGGEntity g = golem(w.level(Level.f_46430_));
        ServerPlayer p = player(null);
        // The first, empty-handed interaction opens the menu and makes this player the owner; the
        // crouched use of the teleporter then marks the golem.
        p.interactOn(g, HAND);
        p.m_20260_(true);
        p.m_21008_(HAND, new ItemStack(LGG_TELEPORTER.get()));
        p.interactOn(g, HAND);
        g.m_6021_(20.5, 70, -3.5);
        g.m_5618_(45);
        put(g, SLOT_AI_CHIP, LGG_AI_CHIP_FOLLOWER);
        put(g, SLOT_UPGRADE, LGG_UPGRADE_DIAMOND);
        put(g, SLOT_DEATH_PROCESS, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT);
        // The teleport point is captured when the death module is placed: 20.5, 70, -3.5 becomes
        // block 20, 70, -4, because -3.5 rounds down.
        assertEquals(List.of(new BlockPos(20, 70, -4), "minecraft:the_end", "The_end"), List.of(g.getTeleportPos(), g.getTeleportDimension(), g.getTeleportDimensionTitle()));
        // The 1000 damage sets off the self-repair module; 30 ticks later a further 100 is taken.
        hurt(g, 1000);
        w.tick(30);
        hurt(g, 100);
        // Loaded into another dimension: the slots replay, the teleport point stays.
        LGGEntity back = reload(g, LGG_ENTITY, TestWorld.create().level(Level.f_46429_));
        // Health 200 of the diamond tier's 300 and the follower priority 4 show that the saved
        // slots are applied again after loading. The cooldown reads 5970, 30 below 6000 after the
        // 30 ticks. The end title and the owner stay as they were, even though the golem now loads
        // into another level.
        assertEquals(List.of(200f, 300f, 4, 45f, 5970, "The_end", p.m_142081_()), List.of(back.m_21223_(), back.m_21233_(),
                back.f_21345_.priorityOf(back.followPlayerGoal), back.getBodyRot(), back.getSelfRepairCooldown(), back.getTeleportDimensionTitle(), back.getOwnerUUID()));

        LGGEntityDeactive d = w.spawn(LGG_ENTITY_DEACTIVE.get(), w.overworld, 0.5, 64, 0.5);
        d.inventory.setStackInSlot(SLOT_UPGRADE, new ItemStack(LGG_UPGRADE_IRON.get()));
        // The deactivated golem is given its dimension and cooldown directly, with no death, so
        // the reload is checked against exactly these values.
        d.setCurrentDimensionName("minecraft:the_nether", "The_nether");
        d.setSelfRepairCooldown(77);
        LGGEntityDeactive dBack = reload(d, LGG_ENTITY_DEACTIVE, TestWorld.create().overworld);
        assertEquals(List.of(LGG_UPGRADE_IRON.get(), "minecraft:the_nether", 77), List.of(dBack.getItem(SLOT_UPGRADE).m_41720_(), dBack.getTeleportDimension(), dBack.getSelfRepairCooldown()));
    }

    @Test
    void tooltipsListEachItemsLinesInItsColoursAndTheTeleportersGolems() {
        Map.of(LGG_UPGRADE_PACKAGE, "Turns a normal iron golem into an upgradable golem.|aqua", LGG_REPAIR_TOOLKIT, "Restores deactivated Golem.|yellow",
                LGG_AI_CHIP_GUARD, "TYPE: AI-CHIP|green", LGG_MINIGUN, "TYPE: HEAVY-SPECIAL-WEAPON|green", LGG_AXE_DIAMOND, "TYPE: WEAPON|green")
                .forEach((item, want) -> assertEquals(want, tip(item).get(1)));
        assertEquals(List.of("Upgrade Package|null", " +90% attack damage|blue"), List.of(tip(LGG_UPGRADE_PACKAGE).get(0), tip(LGG_AXE_DIAMOND).get(3)));

        // The teleporter names the golems it marked, and apart those now deactivated.
        ServerPlayer p = player(LGG_TELEPORTER);
        // The player crouches while holding the teleporter, as in the teleport test, so both
        // interactions below mark golems.
        p.m_20260_(true);
        LGGEntity ada = golem(w.overworld), bo = golem(w.level(Level.f_46429_));
        ada.m_6593_(new TextComponent("Ada"));
        bo.m_6593_(new TextComponent("Bo"));
        p.interactOn(ada, HAND);
        p.interactOn(bo, HAND);
        // One golem gets the deactivate module and then takes 1000 damage, so it is listed apart
        // under the red heading.
        put(bo, SLOT_DEATH_PROCESS, LGG_DEATH_PROCESS_DEACTIVATE);
        hurt(bo, 1000);
        assertEquals(List.of("Put in Craft to reset the item.|dark_blue", "Teleports: |light_purple", "  Ada|aqua", "Can't Teleport Deactivated: |red", "  Bo|gray"),
                tip(p.m_21120_(HAND), p).subList(3, 8));
    }
}
