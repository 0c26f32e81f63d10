// Stand-in for Minecraft 1.18.2 (host program): a sword
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int damage, float speed, Properties p) {
        super(tier, p);
        weapon(damage + tier.m_6631_(), speed);
    }
}
