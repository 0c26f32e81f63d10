/*
 * Exercises the mod's client side inside a TestWorld. Golems, flames, bullets and pearls are
 * spawned on the server, then passed to draw, which records every vertex the client's entity
 * renderers emit, keyed by a shortened render-type name and a texture file name, while items reads
 * what the item renderer placed on bones. bone and hidden read bone flags from the GeckoLib geo
 * cache, which a draw updates, so each such check follows a draw of the golem in question. until
 * and first advance the world a tick at a time and fail after 60 ticks. The sound, name-tag,
 * shader and light tests drive the Minecraft client object and the mod event bus directly.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.setup.Registration.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.*;
import quaroren.lategamegolems.items.MinigunItem;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.resource.GeckoLibCache;
import software.bernie.geckolib3.util.GeckoLibUtil;

/** The client draws the mod's golems, projectiles and items, animates and sounds golems, loads the shaders and runs the light block. */
class ClientTest {
    /**
     * Keys take the form draw builds, a shortened render-type name, a space and the texture's file
     * name. ARMOR is only the prefix, and each test appends the layer's texture file to it.
     */
    private static final String MAIN = "entity lgg_entity.png", ITEM = "entity_cutout blocks.png", ARMOR = "armor ";
    /**
     * JUnit's default lifecycle builds a new instance for each test method, so every test starts
     * with a fresh TestWorld.
     */
    private final TestWorld w = TestWorld.create();
    private final Minecraft mc = Minecraft.m_91087_();

    /** Draws e through the client's renderers: its vertices by "render type (short) texture file". */
    private Map<String, List<Vertex>> draw(Entity e) {
        MultiBufferSource.Recording buffers = new MultiBufferSource.Recording();
        // Emptied first so that items afterwards lists only what this draw placed.
        mc.m_91291_().rendered.clear();
        // Every draw passes the packed light 0xA000A0, so a vertex that carries any other light
        // value got it from its own layer.
        mc.m_91290_().m_114384_(e, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0xA000A0);
        Map<String, List<Vertex>> out = new TreeMap<>();
        // For example, a type named entity_cutout_no_cull with texture
        // textures/entity/lgg_entity.png becomes "entity lgg_entity.png", and lategamegolems_laser
        // with laser.png becomes "laser laser.png". Two types that shorten to the same key keep
        // only the vertices of the one visited last.
        buffers.vertices.forEach((t, v) -> out.put(t.name().replaceAll("_cutout_no_cull|lategamegolems_", "") + " " + t.texture().m_135815_().replaceAll(".*/", ""), v));
        return out;
    }

    /** What the last draw held on bones. */
    private List<String> items() {
        // One string per rendered stack, as its registry path and its transform, in the order the
        // renderer drew them.
        return mc.m_91291_().rendered.stream().map(r -> ForgeRegistries.ITEMS.getKey(r.stack().m_41720_()).m_135815_() + " " + r.transform()).toList();
    }

    /** Spawns at (x, 0, z) on the server and fills the golem's slots through its inventory: slot, item, ... */
    @SuppressWarnings("unchecked")
    private <T extends Entity> T spawn(EntityType<T> type, double x, double z, Object... slotItems) {
        T e = w.spawn(type, w.overworld, x, 0, z);
        // slotItems holds pairs, an Integer slot followed by a Supplier of the item. An odd count
        // throws on the missing item. Any entity other than the two golem classes reaches the cast
        // only when pairs are given, so the zombie spawned with none passes.
        for (int i = 0; i < slotItems.length; i += 2)
            (e instanceof LGGEntity g ? g.inventory : ((LGGEntityDeactive) e).inventory).setStackInSlot((int) slotItems[i], new ItemStack(((Supplier<Item>) slotItems[i + 1]).get()));
        return e;
    }

    private LGGEntity golem(double z, Object... slotItems) { return spawn(LGG_ENTITY.get(), 0, z, slotItems); }

    private void zombie(double x, double z) { w.standingZombie(w.overworld, x, 0, z); }

    /**
     * geo "" reads the active model's lgg_entity.geo.json and "_deactive" reads
     * lgg_entity_deactive.geo.json.
     */
    private static GeoBone bone(String geo, String name) {
        return GeckoLibCache.geo(new ResourceLocation("lategamegolems", "geo/lgg_entity" + geo + ".geo.json")).getBone(name).get();
    }

    /**
     * The flags come back in the order the bone names are given.
     */
    private static List<Boolean> hidden(String geo, String... bones) { return Arrays.stream(bones).map(b -> bone(geo, b).isHidden()).toList(); }

    /**
     * Euclidean distance in three dimensions, sqrt(dx² + dy² + dz²), built from two nested hypot
     * calls.
     */
    private static double len(Vertex a, Vertex b) { return Math.hypot(Math.hypot(a.x() - b.x(), a.y() - b.y()), a.z() - b.z()); }

    private void until(BooleanSupplier done) {
        // done is checked before each tick, so it is tested after 0, 1, …, 60 ticks and the test
        // fails only when it still returns false after the 60th tick.
        for (int i = 0; !done.getAsBoolean(); i++, w.tick(1)) if (i == 60) fail("not within 60 ticks");
    }

    /** A live entity of that class at its first tick, for which the test holds. */
    private <T extends Entity> T first(Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        // count() is the terminal step and forces peek to run on every match in that tick. found
        // can then hold several entities, and the first one is returned.
        until(() -> w.overworld.entities().stream().filter(e -> type.isInstance(e) && !e.m_146910_() && e.f_19797_ == 1).map(type::cast).filter(test).peek(found::add).count() > 0);
        return found.get(0);
    }

    private Map<String, String> animations(LGGEntity golem) {
        // The draw advances the controllers, so the animations read below are the ones this frame
        // chose.
        draw(golem);
        Map<String, String> out = new TreeMap<>();
        golem.getFactory().getOrCreateAnimationData(golem.m_142049_()).getAnimationControllers().forEach((name, c) -> {
            // Stopped controllers are left out, so an empty map means nothing is playing.
            if (c.getAnimationState() != AnimationState.Stopped) out.put(name, c.getCurrentAnimation().animationName);
        });
        return out;
    }

    @Test
    void golemDrawsModelItemsLayersAndBeams() {
        // Pairs of slot and item: sword in 7, laser in 2, guard chip in 1 and iron upgrade in 6.
        LGGEntity golem = golem(0, 7, LGG_SWORD_IRON, 2, LGG_LASER, 1, LGG_AI_CHIP_GUARD, 6, LGG_UPGRADE_IRON);
        Entity zombie = spawn(EntityType.f_20501_, 10, 0);
        // Costs 0.6 times the m_21233_ value, which is what brings the medium crack layer into the
        // drawn set below.
        golem.m_6469_(DamageSource.f_19318_, golem.m_21233_() * 0.6F);
        // The beam is drawn only once the golem has a target, so the test waits for the zombie to
        // be taken.
        until(golem::hasActiveAttackTarget);
        golem.m_20256_(new Vec3(0.3, 0, 0));
        Map<String, List<Vertex>> drawn = draw(golem);
        // The blue eyes come with the guard chip, the iron armour and the armoured crack layer
        // with the upgrade, the item type with the held sword and laser, and the laser type with
        // the beam.
        assertEquals(Set.of(MAIN, ITEM, "eyes lgg_entity_eyes_blue.png", ARMOR + "lgg_entity_armor_iron.png", ARMOR + "lgg_crack_medium_armor.png",
                "laser laser.png"), drawn.keySet());
        // 15728640 is 0xF00000, which differs from the 0xA000A0 passed in draw, so the eyes layer
        // sets its own light on every vertex.
        assertTrue(drawn.get("eyes lgg_entity_eyes_blue.png").stream().allMatch(v -> v.light() == 15728640));
        // The iron upgrade shows the chest armour, and with no minigun the ammo box stays hidden.
        assertEquals(List.of(false, true), hidden("", "chest_armor", "ammobox"));
        assertEquals(List.of("lgg_laser GROUND", "lgg_sword_iron THIRD_PERSON_LEFT_HAND"), items());
        // Two beam boxes, white inside and red outside, from the shoulder to the target.
        List<Vertex> beam = drawn.get("laser laser.png");
        float d = golem.m_20270_(zombie);
        // 40 vertices make two boxes of 20, the first 20 for the inner box and the last 20 for the
        // outer one.
        assertEquals(40, beam.size());
        // Vertices 0 and 5 of each box lie at opposite ends, so the inner box spans the
        // golem–zombie distance exactly and the outer box is 0.12 longer.
        assertEquals(d, len(beam.get(0), beam.get(5)), 1e-4);
        assertEquals(d + 0.12F, len(beam.get(20), beam.get(25)), 1e-4);
        assertEquals(List.of(255, 255, 255, 0), List.of(beam.get(0).g(), beam.get(0).b(), beam.get(20).r(), beam.get(20).g()));
        // Legs swing in counter-phase, the head takes the pitch, the shoulders turn apart towards the target.
        float legR = bone("", "right_leg").getRotationX();
        assertTrue(legR != 0 && golem.f_19860_ != 0);
        assertEquals(-legR, bone("", "left_leg").getRotationX(), 1e-6);
        // The head's X rotation is f_19860_ converted from degrees to radians.
        assertEquals(golem.f_19860_ * Math.PI / 180, bone("", "head").getRotationX(), 1e-5);
        float apart = bone("", "right_shoulder").getRotationY() - bone("", "left_shoulder").getRotationY();
        // The 0.3F matches the x component set above. For example, with d = 10 the expected gap is
        // 2 × 1.571 × 0.9 × 0.3 = 0.84834.
        assertEquals(2 * 1.571F * (1 - d / 100) * 0.3F, apart, 1e-5);
    }

    @Test
    void deactivatedGolemDrawsItemsAndArmour() {
        LGGEntityDeactive golem = spawn(LGG_ENTITY_DEACTIVE.get(), 0, 0, 2, LGG_MINIGUN, 6, LGG_UPGRADE_DIAMOND, 7, LGG_MACE_IRON);
        assertEquals(Set.of("entity lgg_entity_deactive.png", ITEM, "entity lgg_minigun.png", ARMOR + "lgg_entity_ammo.png",
                ARMOR + "lgg_entity_armor_diamond.png", ARMOR + "lgg_entity_deactive_layer.png"), draw(golem).keySet());
        assertEquals(List.of("lgg_minigun NONE", "lgg_mace_iron THIRD_PERSON_LEFT_HAND"), items());
        // The minigun hides right_arm1 and shows the ammo box, and the diamond upgrade shows the
        // head armour.
        assertEquals(List.of(true, false, false), hidden("_deactive", "right_arm1", "ammobox", "head_armor"));
    }

    @Test
    void flamesGrowWithAgeAndBulletsFlashOnce() {
        for (boolean magic : new boolean[] {true, false}) {
            // The magic pair stands at z 0 and the plain pair at z 50. The flag filter in first
            // keeps the flame of the earlier pair from matching on the second pass.
            zombie(5, magic ? 0 : 50);
            golem(magic ? 0 : 50, 2, magic ? LGG_FLAMER_MAGIC : LGG_FLAMER);
            FlameEntity flame = first(FlameEntity.class, f -> f.m_20088_().m_135370_(FlameEntity.MAGIC) == magic);
            String kind = magic ? "magicflame" : "flame";
            for (int age = 1; age <= 2; age++, w.tick(1)) {
                // Age 1 gives (140 + 0.1) × 0.0025 = 0.35025, so the glow is at x 0.875625 and the
                // sides at 0.7005. Age 2 gives 0.352, so they are at 0.88 and 0.704.
                float size = (140 + 0.1F * age * age * age) * 0.0025F;
                Map<String, List<Vertex>> drawn = draw(flame);
                Vertex glow = drawn.get("entity_shadow " + kind + "glow.png").get(0);
                assertEquals(magic ? List.of(0, 229, 255, 38) : List.of(255, 127, 0, 38), List.of(glow.r(), glow.g(), glow.b(), glow.a()));
                assertEquals(2.5F * size, glow.x(), 1e-5);
                // The sides texture number is the variant id plus one.
                assertEquals(2 * size, drawn.get("flamer " + kind + "sides" + (flame.getVariant().getId() + 1) + ".png").get(0).x(), 1e-5);
            }
        }
        zombie(10, 100);
        golem(100, 2, LGG_MINIGUN);
        BulletEntity bullet = first(BulletEntity.class, b -> true);
        // The first tick's draw adds the muzzle flash, whose texture number comes from
        // muzzleFlash.
        assertEquals(Set.of("entity laser.png", "flash minigunflash" + bullet.muzzleFlash + ".png"), draw(bullet).keySet());
        w.tick(1);
        // One tick later the flash type is gone and only the bullet body remains.
        assertEquals(Set.of("entity laser.png"), draw(bullet).keySet());
    }

    @Test
    void minigunSpinsThenFiresAndPearlIsItsItem() {
        zombie(10, 0);
        LGGEntity golem = golem(0, 3, LGG_MINIGUN);
        // The animation controller belongs to the item's factory and is found by the ID stored on
        // the stack in slot 3, not by the golem.
        var controller = GeckoLibUtil.getControllerForID(((MinigunItem) LGG_MINIGUN.get()).factory, GeckoLibUtil.getIDFromStack(golem.getItem(3)), "controller");
        until(() -> golem.m_20088_().m_135370_(LGGEntity.PLAY_MINIGUN_SOUND));
        // Each draw lets the item's controller advance, so the animation checks below each follow
        // a draw.
        assertTrue(draw(golem).containsKey("entity lgg_minigun.png"));
        assertEquals("misc.lgg_minigun_spin", controller.getCurrentAnimation().animationName);
        until(() -> golem.m_20088_().m_135370_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND));
        draw(golem);
        assertEquals("misc.lgg_minigun_fire", controller.getCurrentAnimation().animationName);

        // The pearl is spawned at y 5 and draws only through the item renderer.
        assertEquals(Set.of(ITEM), draw(w.spawn(LGG_ENDER_PEARL_ENTITY.get(), w.overworld, 0, 5, 0)).keySet());
        assertEquals(List.of("lgg_pearl GROUND"), items());
    }

    @Test
    void controllersPickAnimationsByWhatIsHeld() {
        assertEquals(Map.of("Hold Weapon", "idle.weapon"), animations(golem(0, 7, LGG_AXE_IRON)));
        assertEquals(Map.of("Hold Special Arm Weapon", "idle.special_arm_weapon"), animations(golem(10, 2, LGG_FLAMER)));
        // With a shield in slot 3 only the shield controller plays, even though a flamer is held
        // in slot 2.
        assertEquals(Map.of("Hold Shield", "idle.shield"), animations(golem(20, 2, LGG_FLAMER, 3, LGG_SHIELD)));
        // Values are regular expressions, because each weapon picks among several attack
        // animations.
        Map<Supplier<? extends Item>, String> families = Map.of(LGG_SWORD_IRON, "attack\\.sword\\.(swing|thrust)",
                LGG_SPEAR_IRON, "attack\\.spear\\.thrust[23]?", LGG_MACE_IRON, "attack\\.(mace\\.swing|sword\\.thrust)");
        int z = 30;
        for (var f : families.entrySet()) {
            // Golems stand at z 50, 70 and 90, each with a zombie 1.5 blocks away along x. z is
            // set inside the loop, so the map's unordered iteration does not matter.
            LGGEntity golem = golem(z += 20, 7, f.getKey());
            zombie(1.5, z);
            until(() -> golem.m_28874_() > 0);
            Map<String, String> playing = animations(golem);
            // While attacking, the Attack controller is the only one left running.
            assertEquals(Set.of("Attack"), playing.keySet());
            assertTrue(playing.get("Attack").matches(f.getValue()), playing.toString());
        }
    }

    @Test
    void clientGolemSoundsFollowFlagsAndStop() {
        // Sounds already playing before the test are kept out of every reading.
        List<?> before = new ArrayList<>(mc.m_91106_().playing());
        Supplier<Map<String, Float>> volumes = () -> {
            // The client tick runs first so that sounds started or stopped since the last reading
            // appear in or drop out of playing.
            mc.tick();
            Map<String, Float> out = new TreeMap<>();
            mc.m_91106_().playing().stream().filter(s -> !before.contains(s)).map(AbstractSoundInstance.class::cast)
                    .forEach(s -> out.put(s.location().m_135815_(), s.volume()));
            return out;
        };
        w.joinWithClient(w.overworld, "Steve", 0.5, 64, 0.5);
        LGGEntity golem = w.spawn(LGG_ENTITY.get(), w.overworld, 3.5, 64, 0.5);
        w.tick(1); // its client copy joins the client level, whose onAddedToWorld starts the sounds
        // All three looping sounds start at volume 0 as soon as the copy is added.
        assertEquals(Map.of("lgg_fire", 0F, "lgg_minigun_spin", 0F, "minigunshot", 0F), volumes.get());
        // On guard, a minigun keeps its barrel spinning: the server sets the flag, the copy follows it.
        golem.inventory.setStackInSlot(LGGEntity.SLOT_AI_CHIP, new ItemStack(LGG_AI_CHIP_GUARD.get()));
        golem.inventory.setStackInSlot(LGGEntity.SLOT_SPECIAL_WEAPON, new ItemStack(LGG_MINIGUN.get()));
        w.tick(1);
        // Only the spin sound rises, to 6, while the fire and shot sounds stay silent.
        assertEquals(Map.of("lgg_fire", 0F, "lgg_minigun_spin", 6F, "minigunshot", 0F), volumes.get());
        golem.m_146870_();
        w.tick(1);
        // After m_146870_ and one tick, the golem's sounds are gone from the playing list.
        assertEquals(Map.of(), volumes.get());
    }

    @Test
    void aNamedGolemShowsItsNameTagExceptWhileItsMenuIsOpen() {
        var p = w.joinWithClient(w.overworld, "Steve", 0, 0, 0);
        LGGEntity golem = golem(2);
        golem.m_6593_(new TextComponent("Rex"));
        w.tick(1);
        // The tag is drawn on the client level's copy, fetched by the server golem's m_142049_
        // value, after the tick above has carried the name across.
        Entity seen = mc.f_91073_.m_6815_(golem.m_142049_());
        Supplier<List<String>> tags = () -> {
            // Cleared on every call so that each reading holds only this draw's name tags.
            mc.drawn.clear();
            draw(seen);
            return mc.drawn.stream().filter(d -> d.kind().equals("name_tag")).map(Minecraft.Drawn::text).toList();
        };
        assertEquals(List.of("Rex"), tags.get());
        // Interacting opens the golem's menu. Drawing that screen once with m_6305_ is enough for
        // the tag to disappear, and it comes back after m_7379_.
        p.interactOn(golem, InteractionHand.MAIN_HAND);
        mc.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
        assertEquals(List.of(), tags.get());
        mc.f_91080_.m_7379_();
        assertEquals(List.of("Rex"), tags.get());
    }

    @Test
    void shadersLoadAndAMissingFileThrows() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ResourceLocation tex = new ResourceLocation("lategamegolems", "textures/entity/laser.png");
        assertTrue(LaserBeamRenderType.rendertypeLaser(tex).shader() != null && LaserBeamRenderType.rendertypeFlamer(tex).shader() != null);
        // The provider fails only for the flamer vertex shader and serves every other file from
        // ASSETS.
        RuntimeException e = assertThrows(RuntimeException.class, () -> bus.post(new RegisterShadersEvent(l -> {
            if (l.m_135815_().equals("shaders/core/rendertype_flamer.vsh")) throw new FileNotFoundException(l.toString());
            return ResourceManager.ASSETS.open(l);
        })));
        // The FileNotFoundException arrives wrapped in a RuntimeException, with the IOException
        // kept as its cause.
        assertInstanceOf(IOException.class, e.getCause());
    }

    @Test
    void clientFlameLightsAirAndLightGoesOut() {
        FlameEntity flame = LGG_FLAME_ENTITY.get().m_20615_(mc.f_91073_);
        flame.m_6034_(3.5, 5, 3.5);
        mc.f_91073_.m_7967_(flame);
        BlockPos pos = flame.m_142538_();
        StringBuilder lit = new StringBuilder();
        // Each sample is taken before the tick. The light is present after 4 to 7 client ticks and
        // gone again from the 8th.
        for (int i = 0; i < 12; i++, mc.tick()) lit.append(mc.f_91073_.m_8055_(pos).m_60734_() == LGG_LIGHT.get() ? '*' : '.');
        assertEquals("....****....", lit.toString());
        w.overworld.m_6933_(pos, LGG_LIGHT.get().m_49966_(), 3, 512);
        w.tick(10);
        // A light block placed on the server level is still there after 10 server ticks.
        assertSame(LGG_LIGHT.get(), w.overworld.m_8055_(pos).m_60734_());
    }

    @Test
    void heldItemsGoOnTheirBones() {
        String right = " THIRD_PERSON_RIGHT_HAND";
        // Each row gives the item for slot 2, the item for slot 3, and then the expected items
        // output. Two flamers merge into a heavy flamer, and a magic flamer in either slot makes
        // it magic.
        Object[][] cases = {{LGG_FLAMER, LGG_FLAMER, "lgg_heavy_flamer" + right}, {LGG_FLAMER, LGG_FLAMER_MAGIC, "lgg_heavy_flamer_magic" + right},
                {LGG_FLAMER_MAGIC, LGG_FLAMER, "lgg_heavy_flamer_magic" + right}, {LGG_SHIELD, LGG_FLAMER, "lgg_flamer" + right},
                {LGG_LASER, LGG_SHIELD, "lgg_laser GROUND", "lgg_shield" + right}};
        for (int i = 0; i < cases.length; i++) {
            // Golems stand 10 blocks apart along z, at 0 to 40.
            draw(golem(10 * i, 2, cases[i][0], 3, cases[i][1]));
            assertEquals(Arrays.asList(cases[i]).subList(2, cases[i].length), items());
        }
        // A laser in slot 2 sits on the right shoulder (-x for a golem facing +z), in slot 3 on the left.
        draw(golem(60, 2, LGG_LASER, 3, LGG_LASER));
        assertTrue(mc.m_91291_().rendered.get(0).pose().m.m30() < 0 && mc.m_91291_().rendered.get(1).pose().m.m30() > 0);
        // A minigun in either slot goes on the upper body with the ammo box and hides the right arm until it is taken out.
        LGGEntity gunner = golem(70, 3, LGG_MINIGUN);
        // With the minigun only in slot 3, the ammo layer is drawn all the same.
        assertTrue(draw(gunner).containsKey(ARMOR + "lgg_entity_ammo.png"));
        assertEquals(List.of("lgg_minigun NONE"), items());
        assertEquals(List.of(true, false), hidden("", "right_arm1", "ammobox"));
        gunner.inventory.setStackInSlot(3, ItemStack.f_41583_);
        // The redraw refreshes the cached bone flags after slot 3 is emptied.
        draw(gunner);
        assertEquals(List.of(false, true), hidden("", "right_arm1", "ammobox"));
    }

    @Test
    void layerTexturesFollowChipHealthAndUpgrade() {
        LGGEntity golem = golem(0);
        // A golem without a chip draws red eyes, and without an upgrade it has no armour layer.
        assertEquals(Set.of(MAIN, "eyes lgg_entity_eyes_red.png"), draw(golem).keySet());
        assertEquals(List.of(true, true), hidden("", "chest_armor", "right_leg_armor"));
        golem.inventory.setStackInSlot(1, new ItemStack(LGG_AI_CHIP_FOLLOWER.get()));
        golem.m_6469_(DamageSource.f_19318_, golem.m_21233_() * 0.8F);
        // The follower chip turns the eyes yellow. Without an upgrade the crack texture is
        // lgg_crack_high.png, unlike the lgg_crack_medium_armor.png the upgraded golem drew.
        assertEquals(Set.of(MAIN, "eyes lgg_entity_eyes_yellow.png", ARMOR + "lgg_crack_high.png"), draw(golem).keySet());
    }
}
