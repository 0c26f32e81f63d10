// Stand-in for Minecraft 1.18.2 (host program): a thrown projectile shown as an item
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile {
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /** getDefaultItem */
    protected abstract Item m_7881_();

    /** getItem: one of the default item (nothing here sets another) */
    public ItemStack m_7846_() { return new ItemStack(m_7881_()); }
}
