// Stand-in for Forge 40 (host program): chunk tickets owned by an entity, kept in the level's forced-chunk list.
package net.minecraftforge.common.world;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ForgeChunkManager {
    /** Adds (add) or removes the ticket of owner on chunk (x, z); true when that changed the level's tickets. */
    public static boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        return level.forceChunk(modId, owner.m_142081_(), chunkX, chunkZ, add, ticking);
    }
}
