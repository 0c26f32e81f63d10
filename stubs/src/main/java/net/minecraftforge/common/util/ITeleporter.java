// Stand-in for Forge 40 (host program): places an entity that changes dimension (Entity.changeDimension). Forge's
// defaults keep the entity's place and rotations, with no motion, for any teleporter but the host's portal forcer;
// the stand-in has no portal forcer, so every teleporter here is one that keeps them.
package net.minecraftforge.common.util;

public interface ITeleporter {
}
