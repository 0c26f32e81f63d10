// Stand-in for Minecraft 1.18.2 (host program): an integer block position.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike the host's BlockPos, this one does not extend Vec3i and has no mutable subclass, so it
 * cannot stand where a Vec3i is expected.
 */
public class BlockPos {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) { this(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }

    public BlockPos(Vec3 v) { this(v.f_82479_, v.f_82480_, v.f_82481_); }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos m_7494_() { return m_142082_(0, 1, 0); }

    public BlockPos m_7495_() { return m_142082_(0, -1, 0); }

    public BlockPos m_142127_() { return m_142082_(0, 0, -1); }

    public BlockPos m_142128_() { return m_142082_(0, 0, 1); }

    public BlockPos m_142125_() { return m_142082_(-1, 0, 0); }

    public BlockPos m_142126_() { return m_142082_(1, 0, 0); }

    /** Squared distance between the block corners (as the host's distSqr). */
    public double m_123331_(BlockPos o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
