/*
 * Five gem items whose only behaviour is their tooltip. Each nested class is a plain Item whose
 * m_7373_ override first lets the superclass fill pTooltipComponents, then appends a green type
 * line and one or two blue effect lines. The classes share no state. The added text depends only
 * on which class the item is, never on the stack, level or flag arguments.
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

/**
 * Only a namespace: every gem class is a static nested type, so each can be constructed and
 * registered without an instance of Gems.
 */
public class Gems {

    /**
     * The Speed II stacking that this tooltip describes is not computed here; the class only adds
     * text.
     */
    public static class GemOfSpeedItem extends Item {
        public GemOfSpeedItem(Properties pProperties) {
            super(pProperties);
        }

        /**
         * Because the superclass runs first, any inherited lines sit above the three gem lines,
         * which are then added in a fixed order.
         */
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            // The literal English sentence is passed as the translation key, so when no language
            // entry matches it, the text shows as written.
            pTooltipComponents.add(new TranslatableComponent("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Provides speed effect to the golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(new TranslatableComponent("Placing a second one would provide Speed II.").m_130940_(ChatFormatting.BLUE));
        }
    }

    public static class GemOfStrengthItem extends Item {
        public GemOfStrengthItem(Properties pProperties) {
            super(pProperties);
        }

        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Provides strength effect to the golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(new TranslatableComponent("Placing a second one would provide Strength II.").m_130940_(ChatFormatting.BLUE));
        }
    }

    /**
     * Like the fire resistance gem, this one adds no second-level line, so after the inherited
     * lines its tooltip is two entries long instead of three.
     */
    public static class GemOfSwimmingSpeedItem extends Item {
        public GemOfSwimmingSpeedItem(Properties pProperties) {
            super(pProperties);
        }

        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Provides bonus movement speed in fluids.").m_130940_(ChatFormatting.BLUE));
        }
    }

    /**
     * Same three-line layout as the speed and strength gems: type line, effect line, and a line
     * about a second gem.
     */
    public static class GemOfRegenirationItem extends Item {
        public GemOfRegenirationItem(Properties pProperties) {
            super(pProperties);
        }

        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Provides Regeneration effect to the golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(new TranslatableComponent("Placing a second one would provide Regeneration II.").m_130940_(ChatFormatting.BLUE));
        }
    }

    public static class GemOfFireResistanceItem extends Item {
        public GemOfFireResistanceItem(Properties pProperties) {
            super(pProperties);
        }

        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: GEM").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Provides Fire resistance effect to the golem.").m_130940_(ChatFormatting.BLUE));

        }
    }

}
