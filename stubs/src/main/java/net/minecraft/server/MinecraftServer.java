// Stand-in for Minecraft 1.18.2 (host program): the server: three levels and a player list
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();

    /** Host-internal: a server with overworld, the_nether and the_end. */
    public MinecraftServer() {
        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) levels.add(new ServerLevel(this, key));
    }

    public ServerLevel m_129783_() { return levels.get(0); }

    public Iterable<ServerLevel> m_129785_() { return levels; }

    public PlayerList m_6846_() { return playerList; }

    /** Host-internal: ticks every level once; then the client's level takes the state of the level it views. */
    public void tickServer() {
        for (ServerLevel l : levels) l.tickLevel();
        for (ServerLevel l : levels) {
            ClientLevel view = ClientLevel.viewing(l);
            if (view != null) view.follow(l);
        }
    }
}
