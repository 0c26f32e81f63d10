package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.setup.Registration.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.ItemStackHandler;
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
    private static final String MAIN = "entity_cutout_no_cull lgg_entity.png", ITEM = "entity_cutout blocks.png", ARMOR = "armor_cutout_no_cull ";
    private final TestWorld w = TestWorld.create();
    private final Minecraft mc = Minecraft.m_91087_();

    /** Draws e through the client's renderers: its vertices by "render type texture file". */
    private Map<String, List<Vertex>> draw(Entity e) {
        MultiBufferSource.Recording buffers = new MultiBufferSource.Recording();
        mc.m_91291_().rendered.clear();
        mc.m_91290_().m_114384_(e, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0xA000A0);
        Map<String, List<Vertex>> out = new TreeMap<>();
        buffers.vertices.forEach((t, v) -> out.put(t.name() + " " + t.texture().m_135815_().replaceAll(".*/", ""), v));
        return out;
    }

    /** The items the last draw held on bones: "item transform". */
    private List<String> items() {
        return mc.m_91291_().rendered.stream().map(r -> ForgeRegistries.ITEMS.getKey(r.stack().m_41720_()).m_135815_() + " " + r.transform()).toList();
    }

    /** Spawns at (x, 0, z) on the server, then fills slots through the inventory: slot, item, slot, item, ... */
    @SuppressWarnings("unchecked")
    private <T extends Entity> T spawn(EntityType<T> type, double x, double z, Object... slotItems) {
        T e = w.spawn(type, w.overworld, x, 0, z);
        ItemStackHandler inv = e instanceof LGGEntity g ? g.inventory : e instanceof LGGEntityDeactive d ? d.inventory : null;
        for (int i = 0; i < slotItems.length; i += 2) inv.setStackInSlot((Integer) slotItems[i], new ItemStack(((Supplier<Item>) slotItems[i + 1]).get()));
        return e;
    }

    private static GeoBone bone(String geo, String name) {
        return GeckoLibCache.geo(new ResourceLocation("lategamegolems", "geo/" + geo + ".geo.json")).getBone(name).get();
    }

    private <T extends Entity> T first(Class<T> type, int tick) {
        for (int i = 0; i < 40; i++) {
            for (Entity e : w.overworld.entities()) if (type.isInstance(e) && !e.m_146910_() && e.f_19797_ == tick) return type.cast(e);
            w.tick(1);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The controllers that play, with their animation. */
    private Map<String, String> animations(LGGEntity golem) {
        draw(golem);
        Map<String, String> out = new TreeMap<>();
        golem.getFactory().getOrCreateAnimationData(golem.m_142049_()).getAnimationControllers().forEach((name, c) -> {
            if (c.getAnimationState() != AnimationState.Stopped) out.put(name, c.getCurrentAnimation().animationName);
        });
        return out;
    }

    @Test
    void golemDrawsModelHeldItemsLayersAndLaserBeams() {
        LGGEntity golem = spawn(LGG_ENTITY.get(), 0, 0, 7, LGG_SWORD_IRON, 2, LGG_LASER, 1, LGG_AI_CHIP_GUARD, 6, LGG_UPGRADE_IRON);
        Entity zombie = spawn(EntityType.f_20501_, 10, 0);
        golem.m_6469_(DamageSource.f_19318_, golem.m_21233_() * 0.6F);
        for (int i = 0; i < 40 && !golem.hasActiveAttackTarget(); i++) w.tick(1);
        golem.m_20256_(new Vec3(0.3, 0, 0));
        Map<String, List<Vertex>> drawn = draw(golem);
        assertEquals(Set.of(MAIN, ITEM, "eyes lgg_entity_eyes_blue.png", ARMOR + "lgg_entity_armor_iron.png", ARMOR + "lgg_crack_medium_armor.png",
                "lategamegolems_laser laser.png"), drawn.keySet());
        assertTrue(drawn.get("eyes lgg_entity_eyes_blue.png").stream().allMatch(v -> v.light() == 15728640));
        assertFalse(bone("lgg_entity", "chest_armor").isHidden());
        assertTrue(bone("lgg_entity", "ammobox").isHidden());
        assertEquals(List.of("lgg_laser GROUND", "lgg_sword_iron THIRD_PERSON_LEFT_HAND"), items());
        // Two beam boxes: the inner white one as long as the distance to the target, the outer red.
        List<Vertex> beam = drawn.get("lategamegolems_laser laser.png");
        float d = golem.m_20270_(zombie);
        assertEquals(40, beam.size());
        double span = 0;
        for (Vertex a : beam.subList(0, 20)) for (Vertex b : beam.subList(0, 20)) span = Math.max(span, Math.hypot(Math.hypot(a.x() - b.x(), a.y() - b.y()), a.z() - b.z()));
        assertEquals(Math.sqrt(d * d + 2 * 0.24 * 0.24), span, 1e-3);
        assertEquals(List.of(255, 255, 255, 0), List.of(beam.get(0).g(), beam.get(0).b(), beam.get(20).r(), beam.get(20).g()));
        // Bones turned from the event: legs in counter-phase, head by the pitch, shoulders apart towards the target.
        float legR = bone("lgg_entity", "right_leg").getRotationX();
        assertNotEquals(0, legR);
        assertEquals(-legR, bone("lgg_entity", "left_leg").getRotationX(), 1e-6);
        assertNotEquals(0, golem.f_19860_);
        assertEquals(golem.f_19860_ * Math.PI / 180, bone("lgg_entity", "head").getRotationX(), 1e-5);
        float apart = bone("lgg_entity", "right_shoulder").getRotationY() - bone("lgg_entity", "left_shoulder").getRotationY();
        assertEquals(2 * 1.571F * (1 - d / 100) * 0.3F * Math.PI / 180, apart, 1e-5);
    }

    @Test
    void deactivatedGolemDrawsItsItemsAmmoBoxArmourAndCracks() {
        LGGEntityDeactive golem = spawn(LGG_ENTITY_DEACTIVE.get(), 0, 0, 2, LGG_MINIGUN, 6, LGG_UPGRADE_DIAMOND, 7, LGG_MACE_IRON);
        assertEquals(Set.of("entity_cutout_no_cull lgg_entity_deactive.png", ITEM, "entity_cutout_no_cull lgg_minigun.png", ARMOR + "lgg_entity_ammo.png",
                ARMOR + "lgg_entity_armor_diamond.png", ARMOR + "lgg_entity_deactive_layer.png"), draw(golem).keySet());
        assertEquals(List.of("lgg_minigun NONE", "lgg_mace_iron THIRD_PERSON_LEFT_HAND"), items());
        assertTrue(bone("lgg_entity_deactive", "right_arm1").isHidden());
        assertFalse(bone("lgg_entity_deactive", "ammobox").isHidden() || bone("lgg_entity_deactive", "head_armor").isHidden());
        golem.inventory.setStackInSlot(2, ItemStack.f_41583_);
        golem.inventory.setStackInSlot(6, ItemStack.f_41583_);
        assertEquals(Set.of("entity_cutout_no_cull lgg_entity_deactive.png", ITEM), draw(golem).keySet());
        assertFalse(bone("lgg_entity_deactive", "right_arm1").isHidden());
        assertTrue(bone("lgg_entity_deactive", "ammobox").isHidden() && bone("lgg_entity_deactive", "head_armor").isHidden());
    }

    @Test
    void flamesGlowAndGrowWithAgeAndBulletsFlashAtTheirFirstTick() {
        spawn(EntityType.f_20501_, 5, 0);
        spawn(LGG_ENTITY.get(), 0, 0, 2, LGG_FLAMER_MAGIC);
        FlameEntity flame = first(FlameEntity.class, 1);
        for (int age = 1; age <= 2; age++, w.tick(1)) {
            Map<String, List<Vertex>> drawn = draw(flame);
            float size = (140 + 0.1F * age * age * age) * 0.0025F;
            Vertex glow = drawn.get("entity_shadow magicflameglow.png").get(0);
            assertEquals(List.of(0, 229, 255, 38), List.of(glow.r(), glow.g(), glow.b(), glow.a()));
            assertEquals(2.5F * size, glow.x(), 1e-5);
            assertEquals(2 * size, drawn.get("lategamegolems_flamer magicflamesides" + (flame.getVariant().getId() + 1) + ".png").get(0).x(), 1e-5);
        }
        spawn(EntityType.f_20501_, 10, 50);
        spawn(LGG_ENTITY.get(), 0, 50, 2, LGG_MINIGUN);
        BulletEntity bullet = first(BulletEntity.class, 1);
        assertEquals(Set.of("entity_cutout_no_cull laser.png", "lategamegolems_flash minigunflash" + bullet.randomInt + ".png"), draw(bullet).keySet());
        assertEquals(24, draw(bullet).get("entity_cutout_no_cull laser.png").size());
        w.tick(1);
        assertEquals(Set.of("entity_cutout_no_cull laser.png"), draw(bullet).keySet());
    }

    @Test
    void minigunPlaysSpinThenFireAsItsSyncsSayAndThePearlDrawsAsItsItem() {
        spawn(EntityType.f_20501_, 10, 0);
        LGGEntity golem = spawn(LGG_ENTITY.get(), 0, 0, 3, LGG_MINIGUN);
        ItemStack minigun = golem.getItem(3);
        var controller = GeckoLibUtil.getControllerForID(((MinigunItem) minigun.m_41720_()).factory, GeckoLibUtil.getIDFromStack(minigun), "controller");
        w.tick(1);
        assertTrue(draw(golem).containsKey("entity_cutout_no_cull lgg_minigun.png"));
        assertEquals(List.of("lgg_minigun NONE"), items());
        assertEquals("misc.lgg_minigun_spin", controller.getCurrentAnimation().animationName);
        w.tick(19);
        draw(golem);
        assertEquals("misc.lgg_minigun_fire", controller.getCurrentAnimation().animationName);

        Entity pearl = w.spawn(LGG_ENDER_PEARL_ENTITY.get(), w.overworld, 0, 5, 0);
        assertEquals(Set.of(ITEM), draw(pearl).keySet());
        assertEquals(List.of("lgg_pearl GROUND"), items());
    }

    @Test
    void controllersPickIdleAndAttackAnimationsByWhatTheGolemHolds() {
        assertEquals(Map.of("Hold Weapon", "idle.weapon"), animations(spawn(LGG_ENTITY.get(), 0, 0, 7, LGG_AXE_IRON)));
        assertEquals(Map.of("Hold Special Arm Weapon", "idle.special_arm_weapon"), animations(spawn(LGG_ENTITY.get(), 0, 10, 2, LGG_FLAMER)));
        assertEquals(Map.of("Hold Shield", "idle.shield"), animations(spawn(LGG_ENTITY.get(), 0, 20, 2, LGG_FLAMER, 3, LGG_SHIELD)));
        Map<Supplier<? extends Item>, Set<String>> families = Map.of(LGG_SWORD_IRON, Set.of("attack.sword.swing", "attack.sword.thrust"),
                LGG_SPEAR_IRON, Set.of("attack.spear.thrust", "attack.spear.thrust2", "attack.spear.thrust3"),
                LGG_MACE_IRON, Set.of("attack.mace.swing", "attack.sword.thrust"));
        int z = 30;
        for (var f : families.entrySet()) {
            LGGEntity golem = spawn(LGG_ENTITY.get(), 0, z += 20, 7, f.getKey());
            spawn(EntityType.f_20501_, 1.5, z);
            for (int i = 0; i < 40 && golem.m_28874_() == 0; i++) w.tick(1);
            Map<String, String> playing = animations(golem);
            assertEquals(Set.of("Attack"), playing.keySet());
            assertTrue(f.getValue().contains(playing.get("Attack")), playing.toString());
        }
    }

    @Test
    void golemOnClientLevelStartsSoundsThatFollowTheirFlagsAndStopWithIt() {
        List<TickableSoundInstance> before = new ArrayList<>(mc.m_91106_().playing());
        LGGEntity golem = LGG_ENTITY.get().m_20615_(mc.f_91073_);
        mc.f_91073_.m_7967_(golem);
        mc.tick();
        Map<String, Float> volumes = new TreeMap<>();
        Runnable read = () -> mc.m_91106_().playing().stream().filter(s -> !before.contains(s)).map(s -> (AbstractSoundInstance) s)
                .forEach(s -> volumes.put(s.location().m_135815_(), s.volume()));
        read.run();
        assertEquals(Map.of("lgg_fire", 0F, "lgg_minigun_spin", 0F, "minigunshot", 0F), volumes);
        golem.m_20088_().m_135381_(LGGEntity.PLAY_MINIGUN_SOUND, true);
        mc.tick();
        read.run();
        assertEquals(Map.of("lgg_fire", 0F, "lgg_minigun_spin", 6F, "minigunshot", 0F), volumes);
        golem.m_146870_();
        mc.tick();
        volumes.clear();
        read.run();
        assertEquals(Map.of(), volumes);
    }

    @Test
    void shadersLoadFromTheModsResourcesAndAMissingFileThrows() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ResourceLocation tex = new ResourceLocation("lategamegolems", "textures/entity/laser.png");
        ShaderInstance laser = LaserBeamRenderType.rendertypeLaser(tex).shader();
        assertNotNull(LaserBeamRenderType.rendertypeFlamer(tex).shader());
        bus.post(new RegisterShadersEvent(ResourceManager.ASSETS));
        assertNotSame(laser, LaserBeamRenderType.rendertypeLaser(tex).shader());
        RuntimeException e = assertThrows(RuntimeException.class, () -> bus.post(new RegisterShadersEvent(l -> {
            if (l.m_135815_().equals("shaders/core/rendertype_flamer.vsh")) throw new FileNotFoundException(l.toString());
            return ResourceManager.ASSETS.open(l);
        })));
        assertInstanceOf(IOException.class, e.getCause());
    }

    @Test
    void flameOnClientLightsAirEveryFourTicksAndTheLightGoesOutButNotOnTheServer() {
        FlameEntity flame = LGG_FLAME_ENTITY.get().m_20615_(mc.f_91073_);
        flame.m_6034_(3.5, 5, 3.5);
        mc.f_91073_.m_7967_(flame);
        BlockPos pos = flame.m_142538_();
        StringBuilder lit = new StringBuilder();
        for (int i = 0; i < 12; i++, mc.tick()) lit.append(mc.f_91073_.m_8055_(pos).m_60734_() == LGG_LIGHT.get() ? '*' : '.');
        assertEquals("....****....", lit.toString());
        w.overworld.m_6933_(pos, LGG_LIGHT.get().m_49966_(), 3, 512);
        w.tick(10);
        assertSame(LGG_LIGHT.get(), w.overworld.m_8055_(pos).m_60734_());
    }

    @Test
    void heldItemsGoOnTheBonesTheirSlotsAndTagsPick() {
        Object[][] cases = {{LGG_FLAMER, LGG_FLAMER, "lgg_heavy_flamer THIRD_PERSON_RIGHT_HAND"}, {LGG_FLAMER, LGG_FLAMER_MAGIC, "lgg_heavy_flamer_magic THIRD_PERSON_RIGHT_HAND"},
                {LGG_FLAMER_MAGIC, LGG_FLAMER, "lgg_heavy_flamer_magic THIRD_PERSON_RIGHT_HAND"}, {LGG_SHIELD, LGG_FLAMER, "lgg_flamer THIRD_PERSON_RIGHT_HAND"},
                {LGG_LASER, LGG_SHIELD, "lgg_laser GROUND", "lgg_shield THIRD_PERSON_RIGHT_HAND"}};
        for (int i = 0; i < cases.length; i++) {
            draw(spawn(LGG_ENTITY.get(), 0, 10 * i, 2, cases[i][0], 3, cases[i][1]));
            assertEquals(Arrays.asList(cases[i]).subList(2, cases[i].length), items());
        }
        // A laser in slot 2 sits on the right shoulder (-x for a golem facing +z), in slot 3 on the left.
        draw(spawn(LGG_ENTITY.get(), 0, 60, 2, LGG_LASER, 3, LGG_LASER));
        assertTrue(mc.m_91291_().rendered.get(0).pose().m.m30() < 0 && mc.m_91291_().rendered.get(1).pose().m.m30() > 0);
        // A minigun in either slot goes on the upper body with the ammo box, and hides the right arm until it is taken out.
        LGGEntity gunner = spawn(LGG_ENTITY.get(), 0, 70, 3, LGG_MINIGUN);
        assertTrue(draw(gunner).containsKey(ARMOR + "lgg_entity_ammo.png"));
        assertEquals(List.of("lgg_minigun NONE"), items());
        assertTrue(bone("lgg_entity", "right_arm1").isHidden() && !bone("lgg_entity", "ammobox").isHidden());
        gunner.inventory.setStackInSlot(3, ItemStack.f_41583_);
        draw(gunner);
        assertFalse(bone("lgg_entity", "right_arm1").isHidden() || !bone("lgg_entity", "ammobox").isHidden());
    }

    @Test
    void layersPickEyesCracksAndArmourByChipHealthAndUpgrade() {
        LGGEntity golem = spawn(LGG_ENTITY.get(), 0, 0);
        assertEquals(Set.of(MAIN, "eyes lgg_entity_eyes_red.png"), draw(golem).keySet());
        assertTrue(bone("lgg_entity", "chest_armor").isHidden() && bone("lgg_entity", "right_leg_armor").isHidden());
        golem.inventory.setStackInSlot(1, new ItemStack(LGG_AI_CHIP_FOLLOWER.get()));
        golem.m_6469_(DamageSource.f_19318_, golem.m_21233_() * 0.8F);
        assertEquals(Set.of(MAIN, "eyes lgg_entity_eyes_yellow.png", ARMOR + "lgg_crack_high.png"), draw(golem).keySet());
        golem.inventory.setStackInSlot(6, new ItemStack(LGG_UPGRADE_NETHERITE.get()));
        assertTrue(draw(golem).keySet().containsAll(Set.of(ARMOR + "lgg_entity_armor_netherite.png", ARMOR + "lgg_crack_high_armor.png")));
        // A plain flame glows orange and takes its layer from the plain set.
        spawn(EntityType.f_20501_, 5, 50);
        spawn(LGG_ENTITY.get(), 0, 50, 2, LGG_FLAMER);
        FlameEntity flame = first(FlameEntity.class, 1);
        Map<String, List<Vertex>> drawn = draw(flame);
        Vertex glow = drawn.get("entity_shadow flameglow.png").get(0);
        assertEquals(List.of(255, 127, 0, 38), List.of(glow.r(), glow.g(), glow.b(), glow.a()));
        assertTrue(drawn.containsKey("lategamegolems_flamer flamesides" + (flame.getVariant().getId() + 1) + ".png"));
    }
}
