// Stand-in for Minecraft 1.18.2 (host program): a level holding entities, blocks, and what happened in it
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Entities, blocks and block entities sit in plain lists and maps, with no chunks or build height
 * limit, so any position can hold a block.
 */
public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Random random = new Random();
    private final GameRules rules = new GameRules();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new LinkedHashMap<>();
    // Host-internal records that runs and tests read.
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, boolean force, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {}
    public record EntityEvent(Entity entity, byte id) {}

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, new ResourceLocation(path));
    }

    /** For ServerLevel (clientSide false) and ClientLevel (clientSide true). */
    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public Random m_5822_() { return random; }
    public GameRules m_46469_() { return rules; }

    // Entities
    public boolean m_7967_(Entity entity) {
        // Always adds the entity and returns true, even when its UUID is already in the level,
        // which a Minecraft server refuses.
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Host-internal: the entities in this level, removed ones included until the next tick. */
    public List<Entity> entities() { return Collections.unmodifiableList(entities); }

    public Entity m_6815_(int id) {
        for (Entity e : entities) if (!e.m_146910_() && e.m_142049_() == id) return e;
        return null;
    }

    /** Host-internal: the live entity with this UUID, or null. */
    public Entity entityByUuid(UUID id) {
        for (Entity e : entities) if (!e.m_146910_() && e.m_142081_().equals(id)) return e;
        return null;
    }

    public Player m_46003_(UUID id) {
        return entityByUuid(id) instanceof Player p ? p : null;
    }

    /**
     * Spectators are included here; Minecraft's version leaves them out.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_146910_() && e.m_142469_().m_82381_(box)) out.add(type.cast(e));
        return out;
    }

    /** Host-internal: ticks each entity once (tick count first), drops removed ones, then runs block entity tickers. */
    @SuppressWarnings("unchecked")
    public void tickLevel() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_146910_()) {
                e.f_19797_++;
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_146910_);
        for (Map.Entry<BlockPos, BlockEntityTicker<?>> t : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(t.getKey());
            if (be != null && !be.m_58901_())
                ((BlockEntityTicker<BlockEntity>) t.getValue()).m_155252_(this, t.getKey(), be.m_58900_(), be);
        }
    }

    // Blocks
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /**
     * The flags and the recursion limit are ignored, so no neighbour updates, block callbacks or
     * client sync happen, unlike in Minecraft.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_8055_(pos) == state) return false;
        BlockEntity old = blockEntities.remove(pos);
        tickers.remove(pos);
        if (old != null) old.m_7651_();
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = eb.m_142194_(pos, state);
            if (be != null) {
                blockEntities.put(pos, be);
                BlockEntityTicker<?> ticker = eb.m_142354_(this, state, be.m_58903_());
                if (ticker != null) tickers.put(pos, ticker);
            }
        }
        return true;
    }

    /**
     * isMoving is ignored, and the spot always becomes air, where Minecraft leaves any fluid in
     * place.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, 512);
    }

    // What happened
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_6493_(ParticleOptions type, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, force, x, y, z, dx, dy, dz, 1, 0));
    }

    public void m_7605_(Entity entity, byte id) {
        entityEvents.add(new EntityEvent(entity, id));
    }

    /** Recorded only: an explosion here damages nothing and breaks no block. */
    public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        Explosion e = new Explosion(this, source, x, y, z, radius, interaction);
        explosions.add(e);
        return e;
    }
}
