// Stand-in for Minecraft 1.18.2 (host program): a server level, with forced chunks and the villages a run places
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Host-internal: chunks forced through ForgeChunkManager. */
    public final Set<ForcedChunk> forcedChunks = new LinkedHashSet<>();

    /** Host-internal: every change of those tickets, in order (add: forced, else released). */
    public final List<TicketChange> ticketChanges = new ArrayList<>();

    /** Host-internal: village centres a run places (meeting points to m_8904_); "in a village" = within VILLAGE_RADIUS blocks of one. */
    public final List<BlockPos> villages = new ArrayList<>();
    public static final int VILLAGE_RADIUS = 32;
    private final PoiManager poiManager = new PoiManager(villages);

    public record ForcedChunk(String modId, UUID owner, int x, int z, boolean ticking) {}
    public record TicketChange(ForcedChunk chunk, boolean add) {}

    /** Host-internal: made by MinecraftServer. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    /** broadcastEntityEvent: recorded, and handed to the entity's client copy (m_7822_) when the client views this level. */
    @Override
    public void m_7605_(Entity entity, byte id) {
        super.m_7605_(entity, id);
        ClientLevel view = ClientLevel.viewing(this);
        Entity copy = view == null ? null : view.m_6815_(entity.m_142049_());
        if (copy != null) copy.m_7822_(id);
    }

    public Entity m_8791_(UUID id) { return entityByUuid(id); }

    /** getPoiManager */
    public PoiManager m_8904_() { return poiManager; }

    /** isVillage: the position is in a village, within VILLAGE_RADIUS blocks of a village centre. */
    public boolean m_8802_(BlockPos pos) {
        for (BlockPos v : villages) if (v.m_123331_(pos) <= VILLAGE_RADIUS * VILLAGE_RADIUS) return true;
        return false;
    }

    /** sendParticles: recorded; answers the number of players in this level it would reach. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, false, x, y, z, dx, dy, dz, count, speed));
        int n = 0;
        // Counts every player in the level whatever its distance, unlike Minecraft, which counts
        // only players within 32 blocks of the point.
        for (Entity e : entities()) if (e instanceof ServerPlayer && !e.m_146910_()) n++;
        return n;
    }

    /** Host-internal, for ForgeChunkManager.forceChunk: adds or removes a ticket; true when that changed anything. */
    public boolean forceChunk(String modId, UUID owner, int x, int z, boolean add, boolean ticking) {
        ForcedChunk c = new ForcedChunk(modId, owner, x, z, ticking);
        boolean changed = add ? forcedChunks.add(c) : forcedChunks.remove(c);
        if (changed) ticketChanges.add(new TicketChange(c, add));
        return changed;
    }
}
