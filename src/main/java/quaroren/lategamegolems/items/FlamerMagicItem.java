/*
 * A magic-damage twin of FlamerItem with no behaviour of its own. The tick override only defers to
 * Item, and the tooltip appends fixed stat text after the base tooltip.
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

public class FlamerMagicItem extends Item {

    public FlamerMagicItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Passes every argument through to super, so nothing changes from Item's inventory tick.
     */
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity player, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, player, pSlotId, pIsSelected);
    }

    /**
     * The line set matches FlamerItem except for the aqua magic-damage line and the 5.5 to 1.0
     * damage span; both are literal text, not values read at runtime.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("TYPE: SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(new TranslatableComponent("Deals Magic damage").m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(new TranslatableComponent("Range: 7 blocks").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Damage Per Second: 5.5 - 1.0 (damage lessens with distance)").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Does not harm Players, Golems and Villagers.").m_130940_(ChatFormatting.DARK_AQUA));
        pTooltipComponents.add(new TranslatableComponent("Only Golem can use it.").m_130940_(ChatFormatting.RED));
        // The 15 percent speed penalty is text only; nothing in this class applies it.
        pTooltipComponents.add(new TranslatableComponent("-15% movement speed while firing").m_130940_(ChatFormatting.RED));
    }

}
