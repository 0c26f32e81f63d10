// Stand-in for Minecraft 1.18.2 (host program): a chunk's x and z
package net.minecraft.world.level;

public class ChunkPos {
    public final int f_45578_, f_45579_;

    public ChunkPos(int x, int z) {
        f_45578_ = x;
        f_45579_ = z;
    }

    @Override
    public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }

    /**
     * Hashes differently from Minecraft's ChunkPos.
     */
    @Override
    public int hashCode() { return 31 * f_45578_ + f_45579_; }

    @Override
    public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
