// Stand-in for Minecraft 1.18.2 (host program): the server's players
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    /** Host-internal: a player joins: listed here and added to its level. */
    public void add(ServerPlayer player) {
        players.add(player);
        player.f_19853_.m_7967_(player);
    }

    /** Host-internal: a player leaves: unlisted and discarded from its level. */
    public void remove(ServerPlayer player) {
        players.remove(player);
        player.m_146870_();
    }
}
