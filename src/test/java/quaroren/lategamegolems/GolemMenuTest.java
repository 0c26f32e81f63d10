/*
 * Drives the golem's menu from both sides: a player who joined with a client opens it,
 * shift-clicks stacks between player and golem slots, and then renders the client's LGGScreen so
 * its text, textures and tooltips can be read from mc.drawn. open needs one server tick first, so
 * the client knows the golem before the interaction. draw clears the recorded list before each
 * render, so every call sees only one frame. X and Y work out as (427 - 176) / 2 = 125 with the
 * fraction dropped, and (240 - 184) / 2 = 28.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.screen.LGGScreen;
import quaroren.lategamegolems.setup.Registration;

/** The golem's menu, opened by a player who joined with the client, and its screen as the client draws it. */
class GolemMenuTest {
    // The 176 x 184 panel centred in the 427 x 240 window.
    private static final int X = 125, Y = 28;
    private final TestWorld w = TestWorld.create();
    private final ServerPlayer p = w.joinWithClient(w.overworld, "Steve", 0, 64, 0);
    /**
     * The golem stands 2 blocks from the player, close enough to open the menu; the walk-away test
     * moves the player to 11.
     */
    private final LGGEntity g = w.spawn(Registration.LGG_ENTITY.get(), w.overworld, 2, 64, 0);
    private final Minecraft mc = Minecraft.m_91087_();

    /** One server tick (the client sees the golem), then the player uses its main hand on it. */
    private LGGScreen open() {
        w.tick(1);
        assertEquals(InteractionResult.CONSUME, p.interactOn(g, InteractionHand.MAIN_HAND));
        // The interaction opens the screen on the client too, so the current client screen is
        // taken as the golem's screen.
        return (LGGScreen) mc.f_91080_;
    }

    /** Shift-clicks the menu slot; a player's stack is put in inventory slot 9 (menu slot 8) first. */
    private void shift(int menuSlot, Item item, int count) {
        // A null item leaves the inventory alone and only shift-clicks what is already in the
        // given menu slot, which is how golem slots are emptied back into the player.
        if (item != null) p.m_150109_().m_6836_(9, new ItemStack(item, count));
        p.f_36096_.quickMove(p, menuSlot);
    }

    private void put(Item item) { shift(8, item, 1); }

    /** Renders the screen with the mouse at (x, y) and answers what it drew of this kind. */
    private List<Minecraft.Drawn> draw(LGGScreen s, String kind, int x, int y) {
        // Recorded draws build up across renders, so they are cleared here to keep only this
        // frame.
        mc.drawn.clear();
        s.m_6305_(new PoseStack(), x, y, 0);
        return mc.drawn.stream().filter(d -> d.kind().equals(kind)).toList();
    }

    private List<String> texts(LGGScreen s, String kind, int x, int y) {
        return draw(s, kind, x, y).stream().map(Minecraft.Drawn::text).toList();
    }

    @Test
    void interactionOpensTheScreenThatDrawsTheGolemsStats() {
        // An iron ingot heals only a hurt golem; at full health it opens the menu like an empty hand.
        p.m_150109_().m_6836_(0, new ItemStack(Items.f_42416_));
        LGGScreen s = open();
        // The player's single ingot is still there, so at full health it opened the menu rather
        // than healing.
        assertEquals(1, p.m_150109_().m_8020_(0).m_41613_());
        assertInstanceOf(LGGContainer.class, p.f_36096_);
        LGGEntity shown = s.m_6262_().getEntity();
        // The screen's golem is the client's copy, in a client-side level, with the same id as the
        // server golem.
        assertTrue(shown.f_19853_.m_5776_());
        assertEquals(g.m_142049_(), shown.m_142049_());

        put(Registration.LGG_UPGRADE_DIAMOND.get());
        put(Registration.LGG_GEM_REGEN.get());
        put(Registration.LGG_GEM_SPEED.get());
        assertEquals(300.0F, g.m_21233_());
        g.m_21153_(117.0F);
        w.tick(1);
        List<Minecraft.Drawn> text = draw(s, "text", 0, 0);
        // The health row shows half of both numbers: 117 of 300 becomes "58.5/150". The armour and
        // damage rows match the diamond tier.
        assertEquals(List.of("58.5/150", "25/10", "19/4"), text.stream().map(Minecraft.Drawn::text).toList().subList(0, 3));
        // Each of the three rows ends at X + 154, so the text is right-aligned to the same edge.
        for (Minecraft.Drawn d : text.subList(0, 3)) assertEquals(X + 154, d.x() + d.w());
        List<String> icons = draw(s, "blit", 0, 0).stream().filter(d -> d.y() == Y + 14)
                .map(d -> d.texture().m_135815_() + "@" + (int) d.x()).toList();
        // Effect icons run leftwards from X + 154 = 279, each 15 pixels to the left of the one
        // before.
        assertEquals(List.of("textures/mob_effect/regeneration.png@279", "textures/mob_effect/speed.png@264"), icons);
    }

    @Test
    void aGolemAngryAtThePlayerOpensNothing() {
        LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.set(true);
        // The angry golem strikes back: a player that outlasts a blow stays what it is angry at.
        p.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(500);
        p.m_21153_(500);
        try {
            g.m_6469_(DamageSource.m_19370_(p), 1.0F);
            w.tick(2);
            assertEquals(InteractionResult.PASS, p.interactOn(g, InteractionHand.MAIN_HAND));
            assertNull(mc.f_91080_);
            // PASS with no screen and no menu on either side, so an angry golem opens nothing.
            assertNull(p.f_36096_);
        } finally {
            LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.set(false);
        }
    }

    @Test
    void eachGolemSlotTakesOneItemOfItsTagAndShiftClickMovesBothWays() {
        open();
        // Only one of the two swords moves into the weapon slot, and the one left over ends up in
        // inventory slot 0.
        shift(8, Registration.LGG_SWORD_IRON.get(), 2);
        assertTrue(g.hasSword());
        assertEquals(1, g.inventory.getStackInSlot(LGGEntity.SLOT_WEAPON).m_41613_());
        assertEquals(1, p.m_150109_().m_8020_(0).m_41613_());
        // This item belongs to no golem slot, so the shift-click leaves it with the player, in
        // slot 1.
        shift(8, Items.f_42656_, 1);
        put(Registration.LGG_GEM_STRENGTH.get());
        // Of golem slots 0 to 6, only the crystal slot now holds an item.
        for (int i = 0; i < 7; i++) assertEquals(i == LGGEntity.SLOT_CRYSTAL, !g.inventory.getStackInSlot(i).m_41619_(), "slot " + i);
        assertTrue(p.m_150109_().m_8020_(1).m_150930_(Items.f_42656_));

        // Shift-clicking the golem's weapon slot sends the sword back to the player, into
        // inventory slot 8.
        shift(LGGEntity.SLOT_WEAPON, null, 0);
        assertFalse(g.hasWeapon());
        assertTrue(p.m_150109_().m_8020_(8).m_150930_(Registration.LGG_SWORD_IRON.get()));
    }

    @Test
    void aHeavyWeaponCoversTheOtherSpecialSlot() {
        LGGScreen s = open();
        put(Registration.LGG_MINIGUN.get());
        // The flamer is refused because the minigun already fills the first special slot.
        put(Registration.LGG_FLAMER.get());
        assertTrue(g.inventory.getStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get()));
        assertTrue(g.inventory.getStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON_2).m_41619_());
        w.tick(1);
        // The second special slot refuses the flamer through its own check as well, not only
        // through the shift-click.
        assertFalse(s.m_6262_().f_38839_.get(LGGEntity.SLOT_SPECIAL_WEAPON_2).m_5857_(new ItemStack(Registration.LGG_FLAMER.get())));
        List<Minecraft.Drawn> blits = draw(s, "blit", 0, 0);
        // A heavy weapon draws a cover over the other special slot, using a different part of the
        // texture for each of the two special slots.
        assertTrue(blits.stream().anyMatch(d -> d.x() == X + 8 && d.y() == Y + 54 && d.u() == 16 && d.v() == 184));
        assertTrue(blits.stream().anyMatch(d -> d.x() == X + 8 && d.y() == Y + 72 && d.u() == 0 && d.v() == 184));

        shift(LGGEntity.SLOT_SPECIAL_WEAPON, null, 0);
        // Shift-clicking menu slot 35 sends the flamer back to the golem, now that the minigun is
        // out.
        shift(35, null, 0);
        assertTrue(g.hasFlamer());
        // and a heavy weapon goes into a special slot only while the other one is empty
        put(Registration.LGG_MINIGUN.get());
        // The minigun goes back to the player and is not placed, because the flamer holds the
        // other special slot.
        assertFalse(g.hasMinigun());
    }

    @Test
    void theMenuClosesWhenThePlayerWalksAwayOrTheGolemDies() {
        open();
        // Eleven blocks away, one tick is enough to close the menu.
        p.m_6034_(11, 64, 0);
        w.tick(1);
        assertNull(p.f_36096_);
        // The player is moved back before reopening; otherwise open would fail its CONSUME check.
        p.m_6034_(0, 64, 0);
        open();
        // No death module is fitted, so 1000 damage kills the golem and the menu closes on the
        // next tick.
        g.m_6469_(DamageSource.f_19318_, 1000.0F);
        w.tick(1);
        assertNull(p.f_36096_);
    }

    @Test
    void theStatRowsNameWhatTheyShow() {
        LGGScreen s = open();
        // Hovering to the right of each stat row names it; at Y + 44, between rows, nothing is
        // shown.
        assertEquals(List.of("HP/MAX HP"), texts(s, "tooltip", X + 160, Y + 37));
        assertEquals(List.of("ARMOR/ARMOR TOUGHNESS"), texts(s, "tooltip", X + 160, Y + 50));
        assertEquals(List.of("DAMAGE/KNOCKBACK"), texts(s, "tooltip", X + 160, Y + 63));
        assertEquals(List.of(), texts(s, "tooltip", X + 160, Y + 44));
    }

    @Test
    void theDeathModuleSlotTellsTheTeleportPositionAndTheRepairCooldown() {
        // With zero movement speed the golem cannot stroll, so the captured position stays at its
        // spawn block.
        g.m_21051_(Attributes.f_22279_).m_22100_(0); // no random stroll away from (2, 64, 0)
        LGGScreen s = open();
        put(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get());
        w.tick(1);
        String item = "1 lategamegolems:lgg_death_process_self_repair_teleport";
        // The first line is the dimension and block of the captured teleport point, which is taken
        // when the module is placed.
        assertEquals(List.of("Overworld: X:2 Y:64 Z:0", "Not on Cooldown", item), texts(s, "tooltip", X + 16, Y + 26));
        g.m_6469_(DamageSource.f_19318_, 1000.0F);
        w.tick(1);
        // The self-repair module kept the golem alive through a blow that would otherwise kill it.
        assertTrue(g.m_6084_());
        // One tick into the 6000-tick cooldown, 5999 ticks, shows as 4:59.
        assertEquals(List.of("Overworld: X:2 Y:64 Z:0", "Cooldown: 4:59", item), texts(s, "tooltip", X + 16, Y + 26));

        shift(LGGEntity.SLOT_DEATH_PROCESS, null, 0);
        put(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get());
        w.tick(1);
        assertEquals("Overworld: X:2 Y:64 Z:0", texts(s, "tooltip", X + 16, Y + 26).get(0));
        // The deactivate-teleport module shows two lines, with no cooldown line.
        assertEquals(2, texts(s, "tooltip", X + 16, Y + 26).size());
    }

    @Test
    void theAiChipSlotTellsTheFollowersOwner() {
        LGGScreen s = open();
        put(Registration.LGG_AI_CHIP_FOLLOWER.get());
        w.tick(1);
        // The owner line appears because opening the menu made this player the last opener before
        // the follower chip went in.
        assertEquals("Current Owner: Steve", texts(s, "tooltip", X + 16, Y + 44).get(0));
    }

    @Test
    void closingTheScreenTurnsNameTagAndShoulderAnimationBackOn() {
        LGGScreen s = open();
        LGGEntity shown = s.m_6262_().getEntity();
        // One render of the screen turns off the shown golem's name tag and its shoulder-weapon
        // animation.
        draw(s, "blit", 0, 0);
        assertFalse(shown.shouldDisplayName() || shown.shouldAnimateShoulderWeapon());
        s.m_7379_();
        // Closing the screen turns both back on and clears the client's current screen.
        assertTrue(shown.shouldDisplayName() && shown.shouldAnimateShoulderWeapon());
        assertNull(mc.f_91080_);
    }
}
