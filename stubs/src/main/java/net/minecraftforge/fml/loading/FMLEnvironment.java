// Stand-in for Forge 40 (host program): the side this run plays; the launcher sets it before the mod is built.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;
}
