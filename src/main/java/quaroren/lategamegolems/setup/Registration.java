/*
 * Declares the blocks, block entities, items, entity types, menu type and sound events of the
 * lategamegolems namespace as deferred entries, along with the weapon tiers and item tag keys used
 * elsewhere. Static initialisers add each entry to one of six DeferredRegister instances. init()
 * then attaches those registers to the mod event bus, and the game later runs each supplier and
 * fills the matching RegistryObject when that registry's event fires. Because suppliers run
 * lazily, entries can refer to one another through RegistryObject handles that are read only after
 * registration. Calling init() is what loads the class, so every static entry is queued before the
 * registers reach the bus.
 */
package quaroren.lategamegolems.setup;

import quaroren.lategamegolems.blocks.TickingLight;
import quaroren.lategamegolems.blocks.TickingLightBE;
import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;
import quaroren.lategamegolems.items.AIChips;
import quaroren.lategamegolems.items.DeathProcessItems;
import quaroren.lategamegolems.items.FlamerItem;
import quaroren.lategamegolems.items.FlamerMagicItem;
import quaroren.lategamegolems.items.Gems;
import quaroren.lategamegolems.items.GolemShieldItem;
import quaroren.lategamegolems.items.GolemWeaponItems;
import quaroren.lategamegolems.items.LaserItem;
import quaroren.lategamegolems.items.MinigunItem;
import quaroren.lategamegolems.items.RepairToolKitItem;
import quaroren.lategamegolems.items.TeleportBeam;
import quaroren.lategamegolems.items.TeleportatorItem;
import quaroren.lategamegolems.items.UpgradePackageItem;
import quaroren.lategamegolems.items.Upgrades;
import quaroren.lategamegolems.screen.LGGContainer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated here. Other code reads the public
 * RegistryObject fields and must call get() on them only after registration has run, because
 * Forge's RegistryObject.get() fails while its entry is not yet present.
 */
public class Registration {

    /**
     * Each register is bound to the lategamegolems namespace, so every name given to register()
     * below becomes lategamegolems:<name>. Names need only be unique within one register:
     * "lgg_pearl" and "lgg_entity" appear in both the item and entity registers without clashing.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "lategamegolems");
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "lategamegolems");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lategamegolems");
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "lategamegolems");
    private static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "lategamegolems");
    /**
     * Unlike the other five registers this one is public, so code outside the class can add sound
     * entries too, provided it does so before the sound registry event fires.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lategamegolems");

    /**
     * Must run during mod construction. FMLJavaModLoadingContext.get() returns the context of the
     * mod currently loading, and the registers have to be on the bus before their registry events
     * fire. Because this method is static, calling it first initialises every static field below,
     * so all entries are queued before the buses are attached.
     */
    public static void init() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The attach order here does not decide when entries are created, since the game fires
        // each registry's event in its own order. That is why entries that reach into another
        // register do so only through RegistryObject.get() inside a supplier.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        CONTAINERS.register(bus);
        ENTITIES.register(bus);
        SOUNDS.register(bus);
    }

    /**
     * TickingLight::new is passed as the supplier, so the block instance is built during the block
     * registry event, not at class load.
     */
    public static final RegistryObject<TickingLight> LGG_LIGHT = BLOCKS.register("lgg_light", TickingLight::new);
    /**
     * LGG_LIGHT.get() sits inside the supplier because the block exists only once the block
     * registry has been filled, which happens before block entity types are registered. Reading it
     * at class load would fail. The block entity type reuses the name lgg_light, which is allowed
     * because it lives in a different register.
     */
    public static final RegistryObject<BlockEntityType<TickingLightBE>> LGG_LIGHT_BE = BLOCK_ENTITIES.register("lgg_light", () -> BlockEntityType.Builder.m_155273_(TickingLightBE::new, LGG_LIGHT.get()).m_58966_(null));

    /**
     * Queues a BlockItem for the given block, with a registry name derived from the block's id. It
     * must be called before the item registry event fires, since DeferredRegister refuses entries
     * after that point. The block itself is read through get() only when the item supplier runs.
     */
    public static <B extends Block> RegistryObject<Item> fromBlock(RegistryObject<B> block) {
        // ITEM_PROPERTIES is declared further down the class, but the lambda reads it only at
        // registration time. By then class initialisation has assigned it, so the BlockItem shares
        // the same builder as the other items built from it.
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), ITEM_PROPERTIES));
    }

    // Sounds
    public static RegistryObject<SoundEvent> LGG_SOUND_LASER = SOUNDS.register("lgg_laser_sound", () -> new SoundEvent(new ResourceLocation("lategamegolems", "lgg_laser_sound")));
    /**
     * Every sound event's ResourceLocation repeats its registry name in the same namespace; keep
     * the two strings equal when adding or renaming a sound.
     */
    public static RegistryObject<SoundEvent> LGG_SOUND_LASER_ECHO = SOUNDS.register("lgg_laser_sound_echo", () -> new SoundEvent(new ResourceLocation("lategamegolems", "lgg_laser_sound_echo")));
    public static RegistryObject<SoundEvent> LGG_FIRE_SOUND = SOUNDS.register("lgg_fire", () -> new SoundEvent(new ResourceLocation("lategamegolems", "lgg_fire")));
    public static RegistryObject<SoundEvent> LGG_MINIGUN_HIT_GROUND = SOUNDS.register("minigunhitground", () -> new SoundEvent(new ResourceLocation("lategamegolems", "minigunhitground")));
    public static RegistryObject<SoundEvent> LGG_MINIGUN_SHOT = SOUNDS.register("minigunshot", () -> new SoundEvent(new ResourceLocation("lategamegolems", "minigunshot")));
    /**
     * The sixteen fly-by variants are separate fields with zero-padded names from 01 to 16. No
     * array in this class collects them, so a caller picking one has to reference the fields
     * individually.
     */
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY1 = SOUNDS.register("bullet_flyby-01", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-01"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY2 = SOUNDS.register("bullet_flyby-02", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-02"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY3 = SOUNDS.register("bullet_flyby-03", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-03"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY4 = SOUNDS.register("bullet_flyby-04", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-04"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY5 = SOUNDS.register("bullet_flyby-05", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-05"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY6 = SOUNDS.register("bullet_flyby-06", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-06"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY7 = SOUNDS.register("bullet_flyby-07", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-07"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY8 = SOUNDS.register("bullet_flyby-08", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-08"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY9 = SOUNDS.register("bullet_flyby-09", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-09"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY10 = SOUNDS.register("bullet_flyby-10", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-10"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY11 = SOUNDS.register("bullet_flyby-11", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-11"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY12 = SOUNDS.register("bullet_flyby-12", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-12"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY13 = SOUNDS.register("bullet_flyby-13", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-13"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY14 = SOUNDS.register("bullet_flyby-14", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-14"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY15 = SOUNDS.register("bullet_flyby-15", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-15"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY16 = SOUNDS.register("bullet_flyby-16", () -> new SoundEvent(new ResourceLocation("lategamegolems", "bullet_flyby-16"))); // 01-16
    public static RegistryObject<SoundEvent> LGG_MINIGUN_SPIN = SOUNDS.register("lgg_minigun_spin", () -> new SoundEvent(new ResourceLocation("lategamegolems", "lgg_minigun_spin")));


    // ITEMS & BLOCK_ITEMS

    static final Item.Properties ITEM_PROPERTIES = new Item.Properties().m_41491_(ModSetup.ITEM_GROUP);

    /**
     * ITEM_PROPERTIES, above, passes ModSetup.ITEM_GROUP through m_41491_, while this instance
     * carries no settings at all. It is used for the two heavy flamer items and the pearl
     * projectile item. Both objects are single shared builders, so a setting chained onto either
     * would reach every item constructed from it afterwards. The teleporter and the weapons build
     * fresh Item.Properties instead.
     */
    static final Item.Properties ITEM_PROPERTIES_HIDE = new Item.Properties();

    // Menu's

    public static final RegistryObject<MenuType<LGGContainer>> LGG_CONTAINER = CONTAINERS.register("lgg_menu", () -> new MenuType<>(LGGContainer::new));

    // entity
    public static final RegistryObject<EntityType<LGGEntity>> LGG_ENTITY = ENTITIES.register("lgg_entity", () -> EntityType.Builder.m_20704_(LGGEntity::new, MobCategory.CREATURE).m_20699_(1.4f, 2.7f).m_20702_(16).setShouldReceiveVelocityUpdates(false).m_20712_("lgg_entity"));
    /**
     * Built like LGG_ENTITY except for the second float passed to m_20699_, 2.0 instead of 2.7.
     * Both golem types call setShouldReceiveVelocityUpdates(false), so velocity is left out of
     * their tracking updates, and both repeat their registry name as the final string argument.
     */
    public static final RegistryObject<EntityType<LGGEntityDeactive>> LGG_ENTITY_DEACTIVE = ENTITIES.register("lgg_entity_deactive", () -> EntityType.Builder.m_20704_(LGGEntityDeactive::new, MobCategory.CREATURE).m_20699_(1.4f, 2.0f).m_20702_(16).setShouldReceiveVelocityUpdates(false).m_20712_("lgg_entity_deactive"));


    // Thrownables
    public static final RegistryObject<EntityType<LGGThrowTeleport>> LGG_ENDER_PEARL_ENTITY = ENTITIES.register("lgg_pearl", () -> EntityType.Builder.m_20704_(LGGThrowTeleport::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20702_(4).m_20717_(10).m_20712_("lgg_pearl"));

    /**
     * Follows the pearl's builder chain but adds m_20719_(), passes 20 rather than 10 to m_20717_,
     * and passes 16 rather than 4 to m_20702_.
     */
    public static final RegistryObject<EntityType<FlameEntity>> LGG_FLAME_ENTITY = ENTITIES.register("lgg_flame_entity", () -> EntityType.Builder.m_20704_(FlameEntity::new, MobCategory.MISC).m_20699_(0.1f, 0.1f).m_20702_(16).m_20717_(20).m_20719_().m_20712_("lgg_flame_entity"));

    /**
     * Identical to the flame entity except for its smaller pair of floats, 0.05 against 0.1. Like
     * the pearl, it uses MobCategory.MISC rather than the CREATURE category the two golem types
     * use.
     */
    public static final RegistryObject<EntityType<BulletEntity>> LGG_BULLET_ENTITY = ENTITIES.register("lgg_bullet_entity", () -> EntityType.Builder.m_20704_(BulletEntity::new, MobCategory.MISC).m_20699_(0.05f, 0.05f).m_20702_(16).m_20717_(20).m_20719_().m_20712_("lgg_bullet_entity"));


    /**
     * ForgeSpawnEggItem takes the RegistryObject rather than the EntityType itself, because the
     * item is built during the item registry event, when entity types may not exist yet. It
     * resolves the type later through the supplier. The two hex values are the egg's background
     * and highlight colours.
     */
    public static final RegistryObject<Item> LGG_ENTITY_EGG = ITEMS.register("lgg_entity", () -> new ForgeSpawnEggItem(LGG_ENTITY, 0xc2bfbe, 0x6f1312, ITEM_PROPERTIES));

    // WEAPONS
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_IRON = ITEMS.register("lgg_sword_iron", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_IRON_SWORD, 21, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    /**
     * Every weapon passes its material's tier from the nested tiers class, an integer that rises
     * with the material, and the shared -3.7f. Swords step the integer by 2 per material, from
     * iron at 21 to netherite at 27. Each weapon builds a fresh Item.Properties with
     * ModSetup.ITEM_GROUP instead of reusing ITEM_PROPERTIES, although the settings are the same.
     */
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_EMERALD = ITEMS.register("lgg_sword_emerald", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_EMERALD_SWORD, 23, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_DIAMOND = ITEMS.register("lgg_sword_diamond", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_DIAMOND_SWORD, 25, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_NETHERITE = ITEMS.register("lgg_sword_netherite", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_NETHERITE_SWORD, 27, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));

    /**
     * Spears sit one above the sword of the same material: 22, 24, 26 and 28.
     */
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_IRON = ITEMS.register("lgg_spear_iron", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_IRON_SPEAR, 22, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_EMERALD = ITEMS.register("lgg_spear_emerald", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_EMERALD_SPEAR, 24, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_DIAMOND = ITEMS.register("lgg_spear_diamond", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_DIAMOND_SPEAR, 26, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_NETHERITE = ITEMS.register("lgg_spear_netherite", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_NETHERITE_SPEAR, 28, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));

    /**
     * Axes climb by 6 per material, 25, 31, 37 and 43, so the netherite axe's integer is 16 above
     * the netherite sword's 27.
     */
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_IRON = ITEMS.register("lgg_axe_iron", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_IRON_AXE, 25, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_EMERALD = ITEMS.register("lgg_axe_emerald", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_EMERALD_AXE, 31, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_DIAMOND = ITEMS.register("lgg_axe_diamond", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_DIAMOND_AXE, 37, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_NETHERITE = ITEMS.register("lgg_axe_netherite", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_NETHERITE_AXE, 43, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));

    /**
     * Maces do not step evenly: 21, 25, 31 and 35 give gaps of 4, 6 and 4. Every weapon keeps
     * -3.7f, so within one weapon type only the tier and this integer set the materials apart.
     */
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_IRON = ITEMS.register("lgg_mace_iron", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_IRON_MACE, 21, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_EMERALD = ITEMS.register("lgg_mace_emerald", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_EMERALD_MACE, 25, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_DIAMOND = ITEMS.register("lgg_mace_diamond", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_DIAMOND_MACE, 31, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_NETHERITE = ITEMS.register("lgg_mace_netherite", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_NETHERITE_MACE, 35, -3.7f,new Item.Properties().m_41491_(ModSetup.ITEM_GROUP)));

    // AI
    public static final RegistryObject<AIChips.AIFollowItem> LGG_AI_CHIP_FOLLOWER = ITEMS.register("lgg_ai_chip_follower", () -> new AIChips.AIFollowItem(ITEM_PROPERTIES));
    public static final RegistryObject<AIChips.AIGuardItem> LGG_AI_CHIP_GUARD = ITEMS.register("lgg_ai_chip_guard", () -> new AIChips.AIGuardItem(ITEM_PROPERTIES));

    // GOLEM STUFF
    public static final RegistryObject<GolemShieldItem> LGG_SHIELD = ITEMS.register("lgg_shield", () -> new GolemShieldItem(ITEM_PROPERTIES));
    public static final RegistryObject<LaserItem> LGG_LASER = ITEMS.register("lgg_laser", () -> new LaserItem(ITEM_PROPERTIES));

    public static final RegistryObject<FlamerItem> LGG_FLAMER = ITEMS.register("lgg_flamer", () -> new FlamerItem(ITEM_PROPERTIES));
    /**
     * The heavy flamer is a plain Item built on ITEM_PROPERTIES_HIDE, with no subclass behind it.
     * Its partner LGG_FLAMER uses FlamerItem with the shared ITEM_PROPERTIES.
     */
    public static final RegistryObject<Item> LGG_HEAVY_FLAMER = ITEMS.register("lgg_heavy_flamer", () -> new Item(ITEM_PROPERTIES_HIDE));

    /**
     * Same pairing as the flamer: a FlamerMagicItem on the shared properties, followed by a plain
     * Item on ITEM_PROPERTIES_HIDE.
     */
    public static final RegistryObject<FlamerMagicItem> LGG_FLAMER_MAGIC = ITEMS.register("lgg_flamer_magic", () -> new FlamerMagicItem(ITEM_PROPERTIES));
    public static final RegistryObject<Item> LGG_HEAVY_FLAMER_MAGIC = ITEMS.register("lgg_heavy_flamer_magic", () -> new Item(ITEM_PROPERTIES_HIDE));

    public static final RegistryObject<UpgradePackageItem> LGG_UPGRADE_PACKAGE = ITEMS.register("lgg_upgrade_package", () -> new UpgradePackageItem(ITEM_PROPERTIES));
    public static final RegistryObject<RepairToolKitItem> LGG_REPAIR_TOOLKIT = ITEMS.register("lgg_repair_toolkit", () -> new RepairToolKitItem(ITEM_PROPERTIES));
    public static final RegistryObject<MinigunItem> LGG_MINIGUN = ITEMS.register("lgg_minigun", () -> new MinigunItem(ITEM_PROPERTIES));

    /**
     * The teleporter gets properties of its own with a stack size of 1, so the shared
     * ITEM_PROPERTIES instance keeps its stack size.
     */
    public static final RegistryObject<TeleportatorItem> LGG_TELEPORTER = ITEMS.register("lgg_teleporter", () -> new TeleportatorItem(new Item.Properties().m_41491_(ModSetup.ITEM_GROUP).m_41487_(1)));
    /**
     * Uses the name lgg_pearl, the same as LGG_ENDER_PEARL_ENTITY in the entity register, and is
     * built on ITEM_PROPERTIES_HIDE like the two heavy flamers.
     */
    public static final RegistryObject<TeleportBeam> LGG_ENDER_PEARL_PROJECTILE = ITEMS.register("lgg_pearl", () -> new TeleportBeam(ITEM_PROPERTIES_HIDE));

    // GEMS
    public static final RegistryObject<Gems.GemOfRegenirationItem> LGG_GEM_REGEN = ITEMS.register("lgg_gem_regen", () -> new Gems.GemOfRegenirationItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfSwimmingSpeedItem> LGG_GEM_SWIM_SPEED = ITEMS.register("lgg_gem_swim_speed", () -> new Gems.GemOfSwimmingSpeedItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfStrengthItem> LGG_GEM_STRENGTH = ITEMS.register("lgg_gem_strength", () -> new Gems.GemOfStrengthItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfFireResistanceItem> LGG_GEM_FIRE_RESISTANCE = ITEMS.register("lgg_gem_fire_resistance", () -> new Gems.GemOfFireResistanceItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfSpeedItem> LGG_GEM_SPEED = ITEMS.register("lgg_gem_speed", () -> new Gems.GemOfSpeedItem(ITEM_PROPERTIES));

    // DEATH PROCESS

    public static final RegistryObject<DeathProcessItems.DeactivateDeathProcessItem> LGG_DEATH_PROCESS_DEACTIVATE = ITEMS.register("lgg_death_process_deactivate", () -> new DeathProcessItems.DeactivateDeathProcessItem(ITEM_PROPERTIES));
    /**
     * Five death-process items are registered, each as its own DeathProcessItems subclass and all
     * on the shared ITEM_PROPERTIES.
     */
    public static final RegistryObject<DeathProcessItems.DeactivateAndTeleportDeathProcessItem> LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT = ITEMS.register("lgg_death_process_deactivate_teleport", () -> new DeathProcessItems.DeactivateAndTeleportDeathProcessItem(ITEM_PROPERTIES));

    public static final RegistryObject<DeathProcessItems.ExplodeDeathProcessItem> LGG_DEATH_PROCESS_EXPLODE = ITEMS.register("lgg_death_process_explode", () -> new DeathProcessItems.ExplodeDeathProcessItem(ITEM_PROPERTIES));

    public static final RegistryObject<DeathProcessItems.SelfRepairDeathProcessItem> LGG_DEATH_PROCESS_SELF_REPAIR = ITEMS.register("lgg_death_process_self_repair", () -> new DeathProcessItems.SelfRepairDeathProcessItem(ITEM_PROPERTIES));

    public static final RegistryObject<DeathProcessItems.SelfRepairTeleportDeathProcessItem> LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT = ITEMS.register("lgg_death_process_self_repair_teleport", () -> new DeathProcessItems.SelfRepairTeleportDeathProcessItem(ITEM_PROPERTIES));

    // UPGRADES

    public static final RegistryObject<Upgrades.Upgrade1Item> LGG_UPGRADE_IRON = ITEMS.register("lgg_upgrade_iron", () -> new Upgrades.Upgrade1Item(ITEM_PROPERTIES));
    /**
     * The four upgrade classes are numbered 1 to 4, while their registry names go by material:
     * iron, emerald, diamond and netherite. That is the same order as tier levels 2 to 5 in the
     * tiers class.
     */
    public static final RegistryObject<Upgrades.Upgrade2Item> LGG_UPGRADE_EMERALD = ITEMS.register("lgg_upgrade_emerald", () -> new Upgrades.Upgrade2Item(ITEM_PROPERTIES));
    public static final RegistryObject<Upgrades.Upgrade3Item> LGG_UPGRADE_DIAMOND = ITEMS.register("lgg_upgrade_diamond", () -> new Upgrades.Upgrade3Item(ITEM_PROPERTIES));
    public static final RegistryObject<Upgrades.Upgrade4Item> LGG_UPGRADE_NETHERITE = ITEMS.register("lgg_upgrade_netherite", () -> new Upgrades.Upgrade4Item(ITEM_PROPERTIES));


    /**
     * Holds sixteen ForgeTier constants, one per weapon type and material. They are initialised
     * when this nested class first loads, which happens when a weapon supplier first reads one
     * during item registration. ForgeTier's arguments are, in order: level, uses, speed, attack
     * damage bonus, enchantment value, a block tag and a repair-ingredient supplier. Every tier
     * here passes -1 uses, speed 1.8, a zero damage bonus and a zero enchantment value, so only
     * the level, tag and repair item vary.
     */
    public static class tiers {
        /**
         * Iron tiers take level 2, emerald 3, diamond 4 and netherite 5, each paired with that
         * material's Forge storage-block tag. The repair ingredient is wrapped in a supplier, so
         * the Items field inside is read only when the ingredient is requested.
         */
        public static final Tier TIER_IRON_SWORD = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41913_});
        });
        public static final Tier TIER_EMERALD_SWORD = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42110_});
        });
        public static final Tier TIER_DIAMOND_SWORD = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41959_});
        });
        public static final Tier TIER_NETHERITE_SWORD = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42791_});
        });
        /**
         * Spear tiers repeat the sword arguments exactly. Nothing is shared between weapon types,
         * so changing one type's tier values means editing its own four constants.
         */
        public static final Tier TIER_IRON_SPEAR = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41913_});
        });
        public static final Tier TIER_EMERALD_SPEAR = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42110_});
        });
        public static final Tier TIER_DIAMOND_SPEAR = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41959_});
        });
        public static final Tier TIER_NETHERITE_SPEAR = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42791_});
        });
        public static final Tier TIER_IRON_MACE = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41913_});
        });
        public static final Tier TIER_EMERALD_MACE = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42110_});
        });
        public static final Tier TIER_DIAMOND_MACE = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41959_});
        });
        public static final Tier TIER_NETHERITE_MACE = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42791_});
        });
        /**
         * Axe tiers also copy the sword arguments. The per-material differences between weapon
         * types come only from the integers passed in the weapon registrations above.
         */
        public static final Tier TIER_IRON_AXE = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41913_});
        });
        public static final Tier TIER_EMERALD_AXE = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42110_});
        });
        public static final Tier TIER_DIAMOND_AXE = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_41959_});
        });
        public static final Tier TIER_NETHERITE_AXE = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> {
            return Ingredient.m_43929_(new ItemLike[]{Items.f_42791_});
        });

    }

    /**
     * Each key only names a lategamegolems item tag. Creating it registers nothing, and its
     * members come from tag data loaded by the game, not from the item fields above.
     */
    public static final TagKey<Item> LGG_SWORD_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_sword_tag"));
    public static final TagKey<Item> LGG_SPEAR_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_spear_tag"));
    public static final TagKey<Item> LGG_AXE_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_axe_tag"));
    public static final TagKey<Item> LGG_MACE_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_mace_tag"));

    /**
     * The general weapon key and the special-weapon keys are independent names. Nothing in this
     * class makes one tag include another, so any nesting has to be declared in the tag data.
     */
    public static final TagKey<Item> LGG_WEAPON_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_weapon_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_special_weapon_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_ARM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_special_weapon_arm_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_SHOULDER_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_special_weapon_shoulder_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_special_weapon_heavy_tag"));

    /**
     * This key's resource path is lgg_special_weapon_remove_arm_tag, without the word heavy that
     * appears in the field name; tag data must use the path as written. The next key's path
     * likewise has no _tag suffix.
     */
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_special_weapon_remove_arm_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_special_weapon_heavy_upper_body"));

    /**
     * These last four keys line up with the item groups registered above: AI chips, gems, death
     * processes and upgrades. Being tags, they gain no members from those fields unless the tag
     * data lists them.
     */
    public static final TagKey<Item> LGG_AI_CHIP_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_ai_chip_tag"));
    public static final TagKey<Item> LGG_GEM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_gem_tag"));
    public static final TagKey<Item> LGG_DEATH_PROCESS_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_death_process_tag"));
    public static final TagKey<Item> LGG_UPGRADE_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems", "lgg_upgrade_tag"));


}
