// Stand-in for Minecraft 1.18.2 (host program): tells how a living entity died, from its last damage
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;

    public CombatTracker(LivingEntity mob) { this.mob = mob; }

    /** getDeathMessage */
    public Component m_19293_() {
        DamageSource last = mob.m_21225_();
        return last != null ? last.m_6157_(mob) : new TranslatableComponent("death.attack.generic", mob.m_5446_());
    }
}
