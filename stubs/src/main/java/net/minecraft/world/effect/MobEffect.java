// Stand-in for Minecraft 1.18.2 (host program): a status effect: attribute modifiers scaled by level, optional healing pulse
package net.minecraft.world.effect;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final String name;
    private final int healInterval;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /** healInterval: heals 1 every (healInterval >> amplifier) ticks; 0 for none. */
    MobEffect(String name, int healInterval) {
        this.name = name;
        this.healInterval = healInterval;
    }

    /** addAttributeModifier: amount per level. */
    MobEffect m_19472_(Attribute attribute, double amount, AttributeModifier.Operation op) {
        // The UUID comes from the effect name, unlike Minecraft, where each registration passes a
        // fixed UUID string.
        UUID id = UUID.nameUUIDFromBytes(("effect." + name).getBytes(StandardCharsets.UTF_8));
        modifiers.put(attribute, new AttributeModifier(id, "effect." + name, amount, op));
        return this;
    }

    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Healing is the only tick action here; in Minecraft, effects such as poison and wither
        // also act here.
        if (healInterval > 0 && entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
    }

    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) {
        int k = healInterval >> amplifier;
        return healInterval > 0 && (k <= 0 || duration % k == 0);
    }

    /** addAttributeModifiers */
    public void m_6385_(LivingEntity entity, int amplifier) {
        modifiers.forEach((a, m) -> {
            AttributeInstance inst = entity.m_21051_(a);
            if (inst == null) return;
            inst.m_22120_(m.m_22209_());
            inst.m_22125_(new AttributeModifier(m.m_22209_(), "effect." + name + " " + amplifier, m.m_22218_() * (amplifier + 1), m.m_22217_()));
        });
    }

    /** removeAttributeModifiers */
    public void m_6386_(LivingEntity entity) {
        modifiers.forEach((a, m) -> {
            AttributeInstance inst = entity.m_21051_(a);
            if (inst != null) inst.m_22120_(m.m_22209_());
        });
    }

    @Override public String toString() { return "effect.minecraft." + name; }
}
