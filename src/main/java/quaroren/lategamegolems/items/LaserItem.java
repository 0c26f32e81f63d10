/*
 * A laser item that is a plain Item with fixed tooltip text. Its damage, range and cooldown are
 * literal strings, and this class neither computes nor enforces them.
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

public class LaserItem extends Item {

    public LaserItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Runs before the added lines, so any inherited tooltip text sits above the type line.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("TYPE: SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));

        pTooltipComponents.add(new TranslatableComponent("Damage: 44.0").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Range: 80 Blocks").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Cooldown: 5 seconds").m_130940_(ChatFormatting.BLUE));

        // The red usage line is only text; nothing in this class checks who holds or uses the
        // item.
        pTooltipComponents.add(new TranslatableComponent("Only Golem can use it.").m_130940_(ChatFormatting.RED));
    }
}
