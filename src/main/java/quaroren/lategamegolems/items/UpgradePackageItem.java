/*
 * Converts a plain iron golem into the mod's LGGEntity when the package is used on it. The
 * interaction handler builds a new LGGEntity with the old golem's name, position and rotations. It
 * removes the old golem, adds the new one and takes one item from the stack. Other targets fall
 * through to super. The tooltip lists fixed usage and stat lines after the superclass's own.
 */
package quaroren.lategamegolems.items;

import java.util.List;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class UpgradePackageItem extends Item {
    public UpgradePackageItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity livingEntity, InteractionHand pUsedHand) {
        // Skips entities that are already LGGEntity, so the package is not spent converting an
        // upgraded golem. It also requires m_5776_ to be false on the player's level.
        if (livingEntity instanceof IronGolem && !(livingEntity instanceof LGGEntity) && !pPlayer.f_19853_.m_5776_()) {
            LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), pPlayer.f_19853_);
            // A name is copied only when m_8077_ holds on the old golem.
            if(livingEntity.m_8077_()){
                lggEntity.m_6593_(livingEntity.m_7755_());
            }
            pPlayer.m_5496_(SoundEvents.f_11671_, 1.0F, 0.70F);
            // Position and both rotation values come from the old golem, so the new one appears in
            // its place.
            lggEntity.m_146884_(livingEntity.m_20318_(livingEntity.m_21252_()));
            lggEntity.m_5618_(livingEntity.f_20883_);
            lggEntity.m_5616_(livingEntity.m_6080_());
            // Unlike the repair kit, no UUID or inventory is carried over, so the new golem gets
            // its own identity. The old golem is discarded before the replacement is added.
            livingEntity.m_142687_(Entity.RemovalReason.DISCARDED);

            pPlayer.f_19853_.m_7967_(lggEntity);

            // The stack is reduced only after the new golem has been added.
            pStack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return super.m_6880_(pStack, pPlayer, livingEntity, pUsedHand);
    }
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("Turns a normal iron golem into an upgradable golem.").m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(new TranslatableComponent("Right-Click on iron golem to use.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Consumed on action.").m_130940_(ChatFormatting.GRAY));

        pTooltipComponents.add(new TranslatableComponent("upgradable golem stats increase:").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(new TranslatableComponent("   +20% HP").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(new TranslatableComponent("   +20% Movement Speed").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(new TranslatableComponent("   Passive Regeneration: 6 Hearts/Min").m_130940_(ChatFormatting.WHITE));
    }
}
