// Stand-in for Minecraft 1.18.2 (host program): a lingering cloud that grows or shrinks and gives its effects to those inside
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    /** Who got the effects, until which tick (20 ticks later) they are not given again. */
    private final Map<LivingEntity, Integer> victims = new HashMap<>();
    private float radius = 3.0F, radiusOnUse, radiusPerTick;
    private int duration = 600, waitTime = 20;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        f_19794_ = true;
        m_19712_(3.0F);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { }
    @Override protected void m_7380_(CompoundTag tag) { }
    @Override public Packet<?> m_5654_() { return null; }
    @Override public EntityDimensions m_6972_(Pose pose) { return EntityDimensions.m_20395_(radius * 2.0F, 0.5F); }

    public void m_19712_(float r) { radius = r; m_6210_(); }
    public float m_19743_() { return radius; }
    public void m_19732_(float r) { radiusOnUse = r; }
    public void m_19738_(float r) { radiusPerTick = r; }
    public void m_19734_(int ticks) { duration = ticks; }
    public int m_19748_() { return duration; }
    public void m_19740_(int ticks) { waitTime = ticks; }
    public void m_19716_(MobEffectInstance e) { effects.add(e); }
    public void m_19724_(ParticleOptions p) { }

    /** tick: gone after wait time + duration or below radius 0.5; every 5 ticks after the wait, living entities within the radius
     *  not given them in the last 20 ticks get a copy of each effect and the radius changes by radiusOnUse per entity. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.m_5776_()) return;
        if (f_19797_ >= waitTime + duration) { m_146870_(); return; }
        if (f_19797_ < waitTime) return;
        if (radiusPerTick != 0) m_19712_(radius + radiusPerTick);
        if (radius < 0.5F) { m_146870_(); return; }
        if (f_19797_ % 5 != 0 || effects.isEmpty()) return;
        victims.values().removeIf(until -> f_19797_ >= until);
        for (LivingEntity e : f_19853_.m_45976_(LivingEntity.class, m_142469_())) {
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            // No isAffectedByPotions check here; Minecraft skips living entities that refuse
            // effects, such as armor stands.
            if (victims.containsKey(e) || dx * dx + dz * dz > radius * radius) continue;
            victims.put(e, f_19797_ + 20);
            // Instant effects are added like the others; Minecraft applies them at once instead.
            for (MobEffectInstance m : effects) e.m_7292_(new MobEffectInstance(m));
            if (radiusOnUse != 0) {
                m_19712_(radius + radiusOnUse);
                if (radius < 0.5F) { m_146870_(); return; }
            }
        }
    }
}
