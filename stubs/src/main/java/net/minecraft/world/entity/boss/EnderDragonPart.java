// Stand-in for Minecraft 1.18.2 (host program): a part of the dragon with its own size; hits on it go to the dragon
package net.minecraft.world.entity.boss;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.entity.PartEntity;

public class EnderDragonPart extends PartEntity<EnderDragon> {
    private final EntityDimensions size;

    public EnderDragonPart(EnderDragon parent, float width, float height) {
        super(parent);
        size = EntityDimensions.m_20395_(width, height);
        m_6210_();
    }

    @Override public EntityDimensions m_6972_(Pose pose) { return size; }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { }
    @Override protected void m_7380_(CompoundTag tag) { }
    @Override public Packet<?> m_5654_() { return null; }

    /**
     * Unlike 1.18.2, which first returns false when the part is invulnerable to the source, this
     * passes every hit on.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return getParent().hurtByPart(this, source, amount); }
}
