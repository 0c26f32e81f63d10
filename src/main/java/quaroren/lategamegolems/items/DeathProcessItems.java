/*
 * Five death-module item types that only extend the base tooltip with coloured description lines.
 * Each override calls super first and then appends its own lines. None reads the stack, the level
 * or the advanced flag, so the text is fixed. The effects the text describes are carried out
 * elsewhere: the death handler checks registered death-process items in the golem's
 * SLOT_DEATH_PROCESS slot.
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

public class DeathProcessItems {

    /**
     * Four fixed lines: type, the effect, the deactivated golem's health, and how to restore it.
     */
    public static class DeactivateDeathProcessItem extends Item {

        public DeactivateDeathProcessItem(Properties pProperties){
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Upon death, the golem turns into a deactivated golem.").m_130940_(ChatFormatting.BLUE));
            // The 20 HP figure is literal text, not read from any value, so it must be edited by
            // hand if the health changes.
            pTooltipComponents.add(new TranslatableComponent("Deactivated golems have 20 HP.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(new TranslatableComponent("Use a repair kit on the deactivated golem to restore it.").m_130940_(ChatFormatting.YELLOW));
        }

    }

    /**
     * Adds a teleport-on-equip line to the plain deactivate text.
     */
    public static class DeactivateAndTeleportDeathProcessItem extends Item {

        public DeactivateAndTeleportDeathProcessItem(Properties pProperties){
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("Upon death, the golem turns into a deactivated golem.").m_130940_(ChatFormatting.BLUE));
            pTooltipComponents.add(new TranslatableComponent("Deactivated golems have 20 HP.").m_130940_(ChatFormatting.BLUE));
            // Two separately coloured components joined by m_7220_ form one list entry, so both
            // appear on the same tooltip line.
            pTooltipComponents.add(new TranslatableComponent("On Equip: ").m_130940_(ChatFormatting.AQUA).m_7220_(new TranslatableComponent("sets teleport location.").m_130940_(ChatFormatting.LIGHT_PURPLE)));
            pTooltipComponents.add(new TranslatableComponent("Use this repair kit on the deactivated golem to restore it.").m_130940_(ChatFormatting.YELLOW));
        }

    }

    /**
     * Only two lines, with the effect line shown in red.
     */
    public static class ExplodeDeathProcessItem extends Item {

        public ExplodeDeathProcessItem(Properties pProperties){
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            // The claim that a larger maximum HP gives a larger blast is text only; no code here
            // computes it.
            pTooltipComponents.add(new TranslatableComponent("Upon death, the golem would violently explode. The more max HP golem had, the greater the explosion would be.").m_130940_(ChatFormatting.RED));
        }

    }

    /**
     * Both extra lines join two colours through m_7220_, each pairing the normal case with the
     * fallback.
     */
    public static class SelfRepairDeathProcessItem extends Item {

        public SelfRepairDeathProcessItem(Properties pProperties){
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            // The first part is the restore case; the red part is the fallback used while the
            // cooldown is running.
            pTooltipComponents.add(new TranslatableComponent("Upon death, restores the golem if it is not on cooldown.").m_130940_(ChatFormatting.BLUE).m_7220_(new TranslatableComponent(" Otherwise, the golem is deactivated.").m_130940_(ChatFormatting.RED)));
            pTooltipComponents.add(new TranslatableComponent("When Cooldown ends, it can restore the golem once more.").m_130940_(ChatFormatting.DARK_AQUA).m_7220_(new TranslatableComponent(" Otherwise, repairs deactivated Golem!").m_130940_(ChatFormatting.GOLD)));
        }

    }

    /**
     * Same layout as SelfRepairDeathProcessItem, with a teleport clause on the fallback text.
     */
    public static class SelfRepairTeleportDeathProcessItem extends Item {

        public SelfRepairTeleportDeathProcessItem(Properties pProperties){
            super(pProperties);
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            pTooltipComponents.add(new TranslatableComponent("TYPE: DEATH-MODULE").m_130940_(ChatFormatting.GREEN));
            // Three components are chained, so one line shows the restore text, the red deactivate
            // text and the purple teleport text in order.
            pTooltipComponents.add(new TranslatableComponent("Upon death, restores the golem if it is not on cooldown.").m_130940_(ChatFormatting.BLUE).m_7220_(new TranslatableComponent(" Otherwise, the golem is deactivated ").m_130940_(ChatFormatting.RED)).m_7220_(new TranslatableComponent("and teleported.").m_130940_(ChatFormatting.LIGHT_PURPLE)));
            pTooltipComponents.add(new TranslatableComponent("When Cooldown ends, it can restore the golem once more.").m_130940_(ChatFormatting.DARK_AQUA).m_7220_(new TranslatableComponent(" Otherwise, repairs deactivated Golem!").m_130940_(ChatFormatting.GOLD)));
        }

    }



}
