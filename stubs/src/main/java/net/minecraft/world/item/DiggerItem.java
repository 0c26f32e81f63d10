// Stand-in for Minecraft 1.18.2 (host program): a tool that digs (no block breaking here)
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    protected DiggerItem(float damage, float speed, Tier tier, Properties p) {
        super(tier, p);
        weapon(damage + tier.m_6631_(), speed);
    }
}
