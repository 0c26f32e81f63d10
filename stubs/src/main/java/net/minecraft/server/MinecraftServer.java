// Stand-in for Minecraft 1.18.2 (host program): the server: three levels and a player list
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private int tickCount;

    /** Host-internal: a server with overworld, the_nether and the_end. */
    public MinecraftServer() {
        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) levels.add(new ServerLevel(this, key));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        for (ServerLevel l : levels) if (l.m_46472_().m_135782_().equals(key.m_135782_())) return l;
        return null;
    }

    public ServerLevel m_129783_() { return levels.get(0); }

    public Iterable<ServerLevel> m_129785_() { return levels; }

    public PlayerList m_6846_() { return playerList; }

    /** getTickCount */
    public int m_129921_() { return tickCount; }

    /** Host-internal: ticks every level once. */
    public void tickServer() {
        tickCount++;
        for (ServerLevel l : levels) l.tickLevel();
    }
}
