// Stand-in for Minecraft 1.18.2 (host program): a zombie, the hostile mob that runs spawn for the golem to fight
package net.minecraft.world.entity.monster;

import java.util.EnumSet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob implements Enemy {
    /** Host-internal: a zombie's speed 0.23, attack damage 3 and follow range 35. */
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        m_21051_(Attributes.f_22279_).m_22100_(0.23);
        m_21051_(Attributes.f_22281_).m_22100_(3);
        m_21051_(Attributes.f_22277_).m_22100_(35);
    }

    /** Host-internal: it walks at the nearest player or iron golem and strikes it. */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(2, new Melee());
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
        // Unlike Minecraft, zombies here do not target villagers or turtles.
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, 10, true, false, null));
    }

    /** Host-internal: chases the target and strikes it (m_7327_) in reach, (2 x width)² + its width, every 20 ticks. */
    private class Melee extends Goal {
        private int cooldown;

        Melee() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

        @Override
        public boolean m_8036_() { return m_5448_() != null && m_5448_().m_6084_(); }

        @Override
        public void m_8041_() { m_21573_().m_26573_(); }

        @Override
        public void m_8037_() {
            LivingEntity t = m_5448_();
            m_21563_().m_24960_(t, 30F, 30F);
            if (m_21573_().m_26571_()) m_21573_().m_5624_(t, 1.0);
            double w = m_20205_() * 2F;
            if (--cooldown <= 0 && m_20280_(t) <= w * w + t.m_20205_()) {
                cooldown = 20;
                m_7327_(t);
            }
        }
    }
}
