/*
 * Two item types whose only behaviour is appending two coloured lines to the base tooltip, one
 * naming the AI-chip type and one describing the effect.
 */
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

public class AIChips {

    /**
     * Only the tooltip is customised; the constructor passes its properties straight to Item.
     */
    public static class AIFollowItem extends Item {

        public AIFollowItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            // Plain English sentences serve as translation keys, so unless a language file defines
            // them, the text itself is shown.
            pTooltipComponents.add(new TranslatableComponent("TYPE: AI-CHIP").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Makes the golem follow the player who placed the item.").m_130940_(ChatFormatting.BLUE));
        }

    }

    /**
     * Same pattern as AIFollowItem; only the blue description line differs.
     */
    public static class AIGuardItem extends Item {

        public AIGuardItem(Properties pProperties) {
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: AI-CHIP").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Makes the golem stationary. Golem will use its attacks on enemies in range.").m_130940_(ChatFormatting.BLUE));
        }

    }
}
