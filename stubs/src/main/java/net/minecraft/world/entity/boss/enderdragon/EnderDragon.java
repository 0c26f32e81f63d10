// Stand-in for Minecraft 1.18.2 (host program): the dragon (16 x 8): hurt only through its body part (5 x 3, where it stands), by players or explosions
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

public class EnderDragon extends Mob implements Enemy {
    private final EnderDragonPart body;

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
        body = new EnderDragonPart(this, 5.0F, 3.0F);
    }

    @Override public boolean isMultipartEntity() { return true; }
    /**
     * Only the body part exists here; Minecraft's dragon also has head, neck, tail and wing parts.
     */
    @Override public PartEntity<?>[] getParts() { return new PartEntity<?>[] { body }; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        body.m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    @Override
    public void m_6034_(double x, double y, double z) {
        super.m_6034_(x, y, z);
        if (body != null) body.m_6034_(x, y, z);
    }

    /** Direct hits do nothing; a part hit counts (a quarter plus up to 1) when a player or an explosion dealt it. */
    @Override public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean hurtByPart(EnderDragonPart part, DamageSource source, float amount) {
        if (!(source.m_7639_() instanceof Player) && !source.m_19372_()) return false;
        return super.m_6469_(source, amount / 4.0F + Math.min(amount, 1.0F));
    }
}
