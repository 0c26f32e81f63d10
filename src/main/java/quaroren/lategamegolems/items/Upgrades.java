package quaroren.lategamegolems.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The four upgrade tiers (iron, emerald, diamond, netherite). Their effect lives in
 * LGGEntity.setItem (SLOT_UPGRADE); the tooltip states the same figures: the health modifier's
 * MULTIPLY_BASE amount as a percentage, and the armour, toughness and damage ADDITION amounts.
 */
public class Upgrades {

    abstract static class UpgradeItem extends Item {
        private final int health, armor, toughness, damage;

        UpgradeItem(Properties pProperties, int health, int armor, int toughness, int damage) {
            super(pProperties);
            this.health = health;
            this.armor = armor;
            this.toughness = toughness;
            this.damage = damage;
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: UPGRADE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent(" +" + health + "% max health").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(new TranslatableComponent(" +" + armor + " armor").m_130940_(ChatFormatting.BLUE));
            if (toughness > 0) {
                pTooltipComponents.add(new TranslatableComponent(" +" + toughness + " armor toughness").m_130940_(ChatFormatting.BLUE));
            }
            pTooltipComponents.add(new TranslatableComponent(" +" + damage + " attack damage").m_130940_(ChatFormatting.BLUE));
        }
    }

    public static class Upgrade1Item extends UpgradeItem {
        public Upgrade1Item(Properties pProperties) {
            super(pProperties, 50, 15, 0, 2);
        }
    }

    public static class Upgrade2Item extends UpgradeItem {
        public Upgrade2Item(Properties pProperties) {
            super(pProperties, 100, 20, 0, 3);
        }
    }

    public static class Upgrade3Item extends UpgradeItem {
        public Upgrade3Item(Properties pProperties) {
            super(pProperties, 150, 25, 10, 4);
        }
    }

    public static class Upgrade4Item extends UpgradeItem {
        public Upgrade4Item(Properties pProperties) {
            super(pProperties, 200, 30, 20, 5);
        }
    }
}
