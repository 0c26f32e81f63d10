// Stand-in for Minecraft 1.18.2 (host program): a mob that stays angry at one target for a while
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;

public interface NeutralMob {
    int m_6784_();
    void m_7870_(int ticks);
    UUID m_6120_();
    void m_6925_(UUID target);
    void m_6825_();
    LivingEntity m_5448_();
    void m_6710_(LivingEntity target);
    boolean m_6779_(LivingEntity target);
    void m_6703_(LivingEntity mob);

    /** updatePersistentAnger: follows the current target, counts the anger down, and calms when it runs out or a mob target is gone. */
    default void m_21666_(ServerLevel level, boolean updateAnger) {
        LivingEntity target = m_5448_();
        UUID angry = m_6120_();
        boolean targetGone = target == null || target.m_21224_();
        if (targetGone && angry != null && level.m_8791_(angry) instanceof Mob) {
            m_21662_();
            return;
        }
        if (target != null && !Objects.equals(angry, target.m_142081_())) {
            m_6925_(target.m_142081_());
            m_6825_();
        }
        boolean keep = target != null && target.m_6095_() == EntityType.f_20532_ && updateAnger;
        if (m_6784_() > 0 && !keep) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) m_21662_();
        }
    }

    /** isAngryAt: only at the remembered anger target (universal anger is off) */
    default boolean m_21674_(LivingEntity target) { return m_6779_(target) && target.m_142081_().equals(m_6120_()); }

    /** stopBeingAngry */
    default void m_21662_() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }
}
