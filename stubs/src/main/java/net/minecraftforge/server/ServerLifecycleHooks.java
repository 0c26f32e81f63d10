// Stand-in for Forge 40 (host program): the running server, null when none runs.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    /** Host-internal: the launcher sets it when the server starts and clears it (null) when it stops. */
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
