/*
 * Turns a deactivated golem back into an active one when the kit is used on it, replacing the
 * entity while keeping its identity and stored data. The interaction handler builds a fresh
 * LGGEntity and copies over the LGGEntityDeactive's name, inventory, position, rotation, repair
 * cooldown, teleport target, dimension and owner. It then swaps the old entity for the new one
 * under the same UUID. The tooltip adds three fixed lines.
 */
package quaroren.lategamegolems.items;

import java.util.List;
import java.util.UUID;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RepairToolKitItem extends Item {
    public RepairToolKitItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity livingEntity, InteractionHand pUsedHand) {
        // Acts only on a LGGEntityDeactive, and only when the player's level returns false from
        // m_5776_; every other case falls through to super.
        if (livingEntity instanceof LGGEntityDeactive lggEntityDeactive && !pPlayer.f_19853_.m_5776_()) {
            LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), pPlayer.f_19853_);
            // A name is copied only when m_8077_ holds, so an unnamed golem stays unnamed.
            if(lggEntityDeactive.m_8077_()){
                lggEntity.m_6593_(lggEntityDeactive.m_7755_());
            }

            // Copies by index up to the deactivated inventory's slot count, so the new inventory
            // must have at least that many slots.
            for (int i = 0; i < lggEntityDeactive.inventory.getSlots(); i++) {
                lggEntity.inventory.setStackInSlot(i ,lggEntityDeactive.inventory.getStackInSlot(i));
            }

            pStack.m_41774_(1);
            pPlayer.m_5496_(SoundEvents.f_11671_, 1.0F, 1f);
            // Position and rotation come from the old entity, so the revived golem appears where
            // the deactivated one stood.
            lggEntity.m_146884_(lggEntityDeactive.m_20318_(livingEntity.m_21252_()));
            lggEntity.m_5618_(lggEntityDeactive.m_146908_());

            lggEntity.setSelfRepairCooldown(lggEntityDeactive.getSelfRepairCooldown());
            lggEntity.setTeleportPos(lggEntityDeactive.getTeleportPos());
            lggEntity.setCurrentDimensionName(lggEntityDeactive.getTeleportDimension(),lggEntityDeactive.getTeleportDimensionTitle());
            lggEntity.setOwnerUUID(lggEntityDeactive.getOwnerUUID());

            // The UUID is read before m_146870_ runs on the old entity and assigned before the new
            // one is added. The revived golem therefore joins under the old UUID, and the two
            // never hold it in the level together. TeleportatorItem finds golems through a stored
            // id, so entries marked on the old entity keep resolving.
            UUID uuid = lggEntityDeactive.m_142081_();
            lggEntityDeactive.m_146870_();
            lggEntity.m_20084_(uuid);
            pPlayer.f_19853_.m_7967_(lggEntity);

            return InteractionResult.SUCCESS;
        }
        return super.m_6880_(pStack, pPlayer, livingEntity, pUsedHand);
    }
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(new TranslatableComponent("Restores deactivated Golem.").m_130940_(ChatFormatting.YELLOW));
        pTooltipComponents.add(new TranslatableComponent("Right-Click on deactivated Golem to use.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Consumed on action.").m_130940_(ChatFormatting.GRAY));
    }
}
