// Stand-in for Minecraft 1.18.2 (host program): kinds of damage, named by their message id
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
    /**
     * Generic damage bypasses armour here, unlike Minecraft, where it is a plain source with no
     * flags set.
     */
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
    public final String f_19326_;
    private boolean fire, explosion, bypassArmor;

    public DamageSource(String msgId) { this.f_19326_ = msgId; }

    /** mobAttack */
    public static DamageSource m_19370_(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

    /** indirectMobAttack */
    public static DamageSource m_19340_(Entity direct, LivingEntity owner) { return new IndirectEntityDamageSource("mob", direct, owner); }

    public String m_19385_() { return f_19326_; }
    public Entity m_7639_() { return null; }

    public DamageSource m_19380_() { bypassArmor = true; return this; }
    public boolean m_19376_() { return bypassArmor; }
    public DamageSource m_19383_() { fire = true; return this; }
    public DamageSource m_19375_() { explosion = true; return this; }
    public boolean m_19384_() { return fire; }
    public boolean m_19372_() { return explosion; }

    /** getLocalizedDeathMessage: ".player" and the killer when the victim has a kill credit (its last attacker) */
    public Component m_6157_(LivingEntity victim) {
        LivingEntity killer = victim.m_142581_();
        String key = "death.attack." + f_19326_;
        return killer == null ? new TranslatableComponent(key, victim.m_5446_())
                : new TranslatableComponent(key + ".player", victim.m_5446_(), killer.m_5446_());
    }

    @Override public String toString() { return "DamageSource (" + f_19326_ + ")"; }
}
