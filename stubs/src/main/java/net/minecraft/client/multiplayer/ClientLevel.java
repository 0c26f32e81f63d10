// Stand-in for Minecraft 1.18.2 (host program): the client's copy of a level (the only one whose m_5776_ is true)
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }
}
