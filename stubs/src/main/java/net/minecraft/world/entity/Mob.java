// Stand-in for Minecraft 1.18.2 (host program): a mob: goal and target selectors, navigation, look control, target
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    protected LookControl f_21342_;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = new PathNavigation(this);
        f_21342_ = new LookControl(this);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    /** registerGoals */
    protected void m_8099_() { }

    public PathNavigation m_21573_() { return f_21344_; }
    public LookControl m_21563_() { return f_21342_; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }

    /** serverAiStep: target goals, goals, navigation, look control. */
    @Override
    protected void m_6140_() {
        // The host also ticks sensing, move and jump controls, and on alternate ticks only updates
        // running goals; here both selectors tick fully each call.
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        f_21342_.tick();
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean m_21532_() { return false; }
    public boolean m_6573_(Player player) { return !(this instanceof Enemy); }

    /** doHurtTarget: attack-damage hit, then attack-knockback away from this mob. */
    @Override
    public boolean m_7327_(Entity target) {
        AttributeInstance dmg = m_21051_(Attributes.f_22281_), kb = m_21051_(Attributes.f_22282_);
        // Unlike the host, no enchantment bonus, fire aspect or attacker slowdown applies.
        boolean hit = target.m_6469_(DamageSource.m_19370_(this), dmg == null ? 0 : (float) dmg.m_22135_());
        if (hit && kb != null && kb.m_22135_() > 0 && target instanceof LivingEntity l) {
            double r = Math.toRadians(m_146908_());
            l.m_147240_(kb.m_22135_() * 0.5, Math.sin(r), -Math.cos(r));
        }
        return hit;
    }
}
