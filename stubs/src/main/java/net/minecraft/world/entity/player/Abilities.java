// Stand-in for Minecraft 1.18.2 (host program): a player's abilities (creative: invulnerable, instabuild)
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_, f_35937_;
}
