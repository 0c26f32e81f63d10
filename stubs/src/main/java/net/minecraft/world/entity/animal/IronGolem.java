// Stand-in for Minecraft 1.18.2 (host program): the iron golem: neutral, swings its arms when it attacks
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.TimeUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class IronGolem extends AbstractGolem implements NeutralMob {
    private int attackAnimationTick, angerTime;
    private UUID angerTarget;
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

    public int m_28874_() { return attackAnimationTick; }
    public boolean m_28876_() { return playerCreated; }

    public int m_6784_() { return angerTime; }
    public void m_7870_(int ticks) { angerTime = ticks; }
    public UUID m_6120_() { return angerTarget; }
    public void m_6925_(UUID target) { angerTarget = target; }
    /** startPersistentAngerTimer: 20 to 39 seconds */
    public void m_6825_() { angerTime = TimeUtil.m_145020_(20, 39).m_142270_(f_19796_); }

    @Override
    public boolean m_6549_(EntityType<?> type) {
        if (playerCreated && type == EntityType.f_20532_) return false;
        return type != EntityType.f_20558_ && super.m_6549_(type);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (attackAnimationTick > 0) attackAnimationTick--;
        if (!f_19853_.m_5776_()) m_21666_((ServerLevel) f_19853_, true);
    }

    /**
     * Unlike 1.18.2, whose golem hurts the target itself with randomised damage and flings it
     * upward, this stub leaves the strike to the base class.
     */
    @Override
    public boolean m_7327_(Entity target) {
        attackAnimationTick = 10;
        f_19853_.m_7605_(this, (byte) 4);
        return super.m_7327_(target);
    }
}
