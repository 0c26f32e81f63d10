// Stand-in for Minecraft 1.18.2 (host program): damage caused by an entity
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityDamageSource extends DamageSource {
    protected final Entity f_19391_;

    public EntityDamageSource(String msgId, Entity entity) {
        super(msgId);
        this.f_19391_ = entity;
    }

    @Override public Entity m_7639_() { return f_19391_; }

    /** getLocalizedDeathMessage: the victim and who dealt it (the owner of indirect damage, else the entity itself) */
    @Override
    public Component m_6157_(LivingEntity victim) {
        Entity by = m_7639_() != null ? m_7639_() : f_19391_;
        // Never the ".item" key Minecraft uses for named weapons.
        return new TranslatableComponent("death.attack." + f_19326_, victim.m_5446_(), by.m_5446_());
    }
}
