// Stand-in for Minecraft 1.18.2 (host program): the effects the mod gives
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed", 0).m_19472_(Attributes.f_22279_, 0.2, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19600_ = new MobEffect("strength", 0).m_19472_(Attributes.f_22281_, 3.0, Operation.ADDITION);
    public static final MobEffect f_19605_ = new MobEffect("regeneration", 50);
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance", 0);
}
