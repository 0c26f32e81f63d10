// Stand-in for Minecraft 1.18.2 (host program): a golem's idle walk to random spots that stay inside a village
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;

public class GolemRandomStrollInVillageGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private double x, y, z;

    public GolemRandomStrollInVillageGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * One chance in 240 each tick: a random spot up to 10 blocks away sideways. When the level has villages the spot
     * must lie in a village (ServerLevel.m_8802_), else the golem stays.
     */
    @Override
    public boolean m_8036_() {
        Random r = mob.m_21187_();
        if (r.nextInt(240) != 0) return false;
        x = mob.m_20185_() + r.nextInt(21) - 10;
        y = mob.m_20186_();
        z = mob.m_20189_() + r.nextInt(21) - 10;
        ServerLevel level = (ServerLevel) mob.f_19853_;
        return level.villages.isEmpty() || level.m_8802_(new BlockPos(x, y, z));
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() { mob.m_21573_().m_26519_(x, y, z, speed); }

    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }
}
