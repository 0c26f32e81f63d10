// Stand-in for Minecraft 1.18.2 (host program): an entity type: factory, size, fire immunity
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> f_20476_ = new Builder<AreaEffectCloud>(AreaEffectCloud::new).m_20719_().m_20699_(6.0F, 0.5F).m_20712_("area_effect_cloud");
    /**
     * Ghast and creeper have no factory here, so create gives null for them, unlike the host,
     * which builds the entity; the player type gives null in both.
     */
    public static final EntityType<Entity> f_20453_ = new Builder<>(null).m_20719_().m_20699_(4.0F, 4.0F).m_20712_("ghast");
    public static final EntityType<Entity> f_20558_ = new Builder<>(null).m_20699_(0.6F, 1.7F).m_20712_("creeper");
    public static final EntityType<Player> f_20532_ = new Builder<Player>(null).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<IronGolem> f_20460_ = new Builder<IronGolem>(IronGolem::new).m_20699_(1.4F, 2.7F).m_20712_("iron_golem");
    public static final EntityType<Villager> f_20492_ = new Builder<Villager>(Villager::new).m_20699_(0.6F, 1.95F).m_20712_("villager");
    /** Host-internal: the ender dragon, for runs to spawn (the mod only meets it as EnderDragon). */
    public static final EntityType<EnderDragon> f_20565_ = new Builder<EnderDragon>(EnderDragon::new).m_20719_().m_20699_(16.0F, 8.0F).m_20712_("ender_dragon");
    public static final EntityType<Zombie> f_20501_ = new Builder<Zombie>(Zombie::new).m_20699_(0.6F, 1.95F).m_20712_("zombie");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final String id;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, boolean fireImmune, String id) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    /** create: a new entity of this type in the level, or null for types that cannot be made this way */
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    public EntityDimensions m_20680_() { return dimensions; }
    public boolean m_20672_() { return fireImmune; }

    /** getDescriptionId: entity.<namespace>.<path> of its registry name (the build id under minecraft when unregistered) */
    public String m_20675_() {
        ResourceLocation key = ForgeRegistries.ENTITIES.getKey(this);
        return key != null ? "entity." + key.m_135827_() + "." + key.m_135815_() : "entity.minecraft." + id;
    }

    @Override public String toString() { return "EntityType[" + id + "]"; }

    /** The type parameter is raw so that javac infers T from a constructor reference's result even when the class has several
     *  constructors (Registration builds LGGThrowTeleport::new this way). */
    public interface EntityFactory<T extends Entity> {
        @SuppressWarnings("rawtypes")
        T m_20721_(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** of: the category only matters for spawning, which is not rebuilt */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /** sized */
        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
        /** fireImmune */
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        /** clientTrackingRange: no network here */
        public Builder<T> m_20702_(int range) { return this; }
        /** updateInterval: no network here */
        public Builder<T> m_20717_(int interval) { return this; }
        /**
         * The flag is ignored here; Forge's builder keeps it for the type's velocity update
         * packets.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        /** build */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions, fireImmune, id); }
    }
}
