// Stand-in for Minecraft 1.18.2 (host program): a pickaxe
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Properties p) { super(damage, speed, tier, p); }
}
