/*
 * A golem weapon item that adds no behaviour of its own. Its tick override only defers to Item,
 * and its tooltip lists fixed stat text after the base tooltip.
 */
package quaroren.lategamegolems.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FlamerItem extends Item{

    public FlamerItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Passes every argument through to super unchanged, so the inventory tick behaves exactly as
     * in Item.
     */
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity player, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, player, pSlotId, pIsSelected);
    }

    /**
     * Range, the damage-per-second span and the speed penalty are literal strings, not computed,
     * so they must be updated by hand to match the weapon's real values.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("TYPE: SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(new TranslatableComponent("Deals Fire damage").m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(new TranslatableComponent("Range: 7 blocks").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Damage Per Second: 5.0 - 0.6 (damage lessens with distance).").m_130940_(ChatFormatting.BLUE));
        // The colour sequence runs green type line, gold damage type, blue stats, dark aqua target
        // rule and red restrictions.
        pTooltipComponents.add(new TranslatableComponent("Does not harm Players, Golems and Villagers.").m_130940_(ChatFormatting.DARK_AQUA));
        pTooltipComponents.add(new TranslatableComponent("Only Golem can use it.").m_130940_(ChatFormatting.RED));
        pTooltipComponents.add(new TranslatableComponent("-15% movement speed while firing").m_130940_(ChatFormatting.RED));
    }
}
