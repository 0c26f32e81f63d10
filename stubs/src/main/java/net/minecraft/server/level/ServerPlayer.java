// Stand-in for Minecraft 1.18.2 (host program): a player on the server, with its respawn point
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;

    /** Host-internal: a player named name in level (PlayerList.add makes it join). */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }

    /** Respawn dimension: the overworld until set. */
    public ResourceKey<Level> m_8963_() { return respawnDimension; }

    /** Respawn position: null until set (no bed or anchor). */
    public BlockPos m_8961_() { return respawnPosition; }

    /** Host-internal: sets the respawn point (pos may be null). */
    public void setRespawn(ResourceKey<Level> dimension, BlockPos pos) {
        respawnDimension = dimension;
        respawnPosition = pos;
    }
}
