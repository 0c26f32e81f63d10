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
 * The golem's shield. Its effect lives in LGGEntity.m_6469_ (15% less damage while either special
 * slot holds it); it is a heavy special weapon, so the other special slot stays empty.
 */
public class GolemShieldItem extends Item {

    public GolemShieldItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("TYPE: HEAVY-SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(new TranslatableComponent("Reduces damage taken by 15%.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Only Golem can use it.").m_130940_(ChatFormatting.RED));
    }
}
