// Stand-in for Minecraft 1.18.2 (host program): the server's players
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    /** The online player with this UUID, or null. */
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) if (p.m_142081_().equals(uuid)) return p;
        return null;
    }

    /** Host-internal: a player joins: listed here and added to its level. */
    public void add(ServerPlayer player) {
        players.add(player);
        player.f_19853_.m_7967_(player);
    }

    /**
     * Host-internal: a player joins with the client: as add, and the client's local player becomes its copy (same id,
     * UUID and name) in a new ClientLevel of its dimension, which then shows the level's entities (ClientLevel.follow).
     * Answers the local player.
     */
    public Player addWithClient(ServerPlayer player) {
        add(player);
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel(player.f_19853_.m_46472_());
        Player local = new Player(level, player.m_7755_().getString());
        local.setId(player.m_142049_());
        local.m_20084_(player.m_142081_());
        level.m_7967_(local);
        mc.f_91073_ = level;
        mc.f_91074_ = local;
        level.follow(player.f_19853_);
        return local;
    }

    /** Host-internal: a player leaves: unlisted and discarded from its level. */
    public void remove(ServerPlayer player) {
        players.remove(player);
        player.m_146870_();
    }
}
