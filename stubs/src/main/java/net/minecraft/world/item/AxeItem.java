// Stand-in for Minecraft 1.18.2 (host program): an axe
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties p) { super(damage, speed, tier, p); }
}
