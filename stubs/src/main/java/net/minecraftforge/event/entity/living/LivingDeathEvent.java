// Stand-in for Forge 40 (host program): posted on MinecraftForge.EVENT_BUS when a living entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDeathEvent extends LivingEvent {
    public LivingDeathEvent(LivingEntity entity, DamageSource source) {
        // The damage source is dropped here, while Forge's event keeps it.
        super(entity);
    }
}
