/*
 * Keeps a list of marked golems in the stack's tag under LateGameGolems. On use, it throws an
 * LGGThrowTeleport projectile carrying every listed golem that is currently active. Each entry's
 * LateGameGolem value is resolved by searching every server level, and during use an entry found
 * as neither LGGEntity nor LGGEntityDeactive in any level is dropped. m_6883_ repeats that lookup
 * to set the DisplayFoil flag, which m_5812_ reads back. The tooltip uses the same lookup to name
 * active and deactivated golems. Every lookup is skipped when no server is running.
 */
package quaroren.lategamegolems.items;

import java.util.ArrayList;
import java.util.List;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public class TeleportatorItem extends Item {
    public TeleportatorItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        // Returns false when the stack has no tag or no DisplayFoil key, so a teleporter that was
        // never flagged reports false.
        CompoundTag compoundTag = pStack.m_41783_();
        if (compoundTag != null && compoundTag.m_128441_("DisplayFoil")) {
            return compoundTag.m_128471_("DisplayFoil");
        }
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
        // The cooldown is set before any check, so it applies even when the use ends up doing
        // nothing.
        pPlayer.m_36335_().m_41524_(this, 20);
        // All lookups go through the running server's levels; with no server the call goes
        // straight to super.
        if(ServerLifecycleHooks.getCurrentServer() != null) {
            if (itemStack.m_41782_()) {
                CompoundTag compoundTag = itemStack.m_41783_();
                if (compoundTag != null && compoundTag.m_128425_("LateGameGolems", 9)) {
                    ListTag listTag = compoundTag.m_128437_("LateGameGolems",10);
                    List<Entity> entityList = new ArrayList<>();
                    ListTag removelist = new ListTag();
                    // Resolution and pruning happen only when level.m_5776_() is false. Otherwise
                    // the list stays as read, so the sound step below still runs whenever entries
                    // exist.
                    if(!level.m_5776_()) {
                        for (int i = 0; i < listTag.size(); i++) {
                            CompoundTag golemTag = listTag.m_128728_(i);
                            boolean removetag = true;
                            // An entry survives if any level yields a LGGEntity or
                            // LGGEntityDeactive for it, but only active golems are collected for
                            // teleport.
                            for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
                                Entity entity = levelCheck.m_8791_(golemTag.m_128342_("LateGameGolem"));
                                if (entity instanceof LGGEntityDeactive) {
                                    removetag = false;
                                }
                                if (entity instanceof LGGEntity lggEntity) {
                                    entityList.add(lggEntity);
                                    removetag = false;
                                }
                            }
                            if(removetag){
                                removelist.add(golemTag);
                            }
                        }
                        // Removal waits until after the loop so indexes stay valid while
                        // iterating. Example: entries A active, B deactivated and C found nowhere
                        // leave A and B listed, and only A is sent.
                        listTag.removeAll(removelist);
                        if (!entityList.isEmpty()) {
                            // Thrown from the player's pitch and yaw with speed 3.0F and no
                            // spread, carrying the collected golems.
                            LGGThrowTeleport enderPearl = new LGGThrowTeleport(level, pPlayer);
                            enderPearl.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 3.0F, 0.0F);
                            enderPearl.setEntityList(entityList);
                            level.m_7967_(enderPearl);
                        }
                    }
                    // When pruning empties the list, the method returns through m_19098_ with no
                    // sound and no projectile.
                    if(listTag.isEmpty()){
                        return InteractionResultHolder.m_19098_(itemStack);
                    }
                    level.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11857_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_5822_().nextFloat() * 0.4F + 0.8F));
                    return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
                }
            }
        }
        // Reached with no server, no tag, or no LateGameGolems list.
        return super.m_7203_(level, pPlayer, pUsedHand);
    }
    @Override
    public void m_6883_(ItemStack pStack, Level level, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, level, pEntity, pSlotId, pIsSelected);
        if(ServerLifecycleHooks.getCurrentServer() != null) {

            if (!level.m_5776_() && pStack.m_41782_()) {

                CompoundTag compoundTag = pStack.m_41783_();
                if (compoundTag != null && compoundTag.m_128425_("LateGameGolems", 9)) {
                    // Works on the m_6426_ result of the stored list; the only value written back
                    // is DisplayFoil.
                    ListTag listTag = compoundTag.m_128437_("LateGameGolems", 10).m_6426_();
                    ListTag removelist = new ListTag();
                    for (int i = 0; i < listTag.size(); i++) {
                        CompoundTag golemTag = listTag.m_128728_(i);
                        boolean removetag = true;
                        for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
                            Entity entity = levelCheck.m_8791_(golemTag.m_128342_("LateGameGolem"));
                            if (entity instanceof LGGEntityDeactive || entity instanceof LGGEntity) {
                                removetag = false;
                            }
                        }
                        if (removetag) {
                            removelist.add(golemTag);
                        }
                    }
                    // Reset to false first, then set true when at least one entry still resolves.
                    // For example, two entries whose golems are both gone leave the flag false.
                    compoundTag.m_128379_("DisplayFoil", false);
                    listTag.removeAll(removelist);
                    if (!listTag.isEmpty()) {
                        compoundTag.m_128379_("DisplayFoil", true);
                    }

                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {

        // Instruction lines come first, and the superclass's lines come last, after the golem
        // names.
        pTooltipComponents.add(new TranslatableComponent("Crouch + Right-Click to mark the golem.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Right-Click to teleport the golem.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(new TranslatableComponent("Put in Craft to reset the item.").m_130940_(ChatFormatting.DARK_BLUE));

        List<LGGEntity> lggEntities = new ArrayList<>();
        List<LGGEntityDeactive> lggEntityDeactives = new ArrayList<>();

        // Names are gathered only while a server is running; an entry found in no level adds no
        // line.
        if(ServerLifecycleHooks.getCurrentServer() != null) {
            CompoundTag compoundTag = itemStack.m_41783_();

            if (compoundTag != null && compoundTag.m_128425_("LateGameGolems", 9)) {
                ListTag listTag = compoundTag.m_128437_("LateGameGolems", 10);

                for (int i = 0; i < listTag.size(); i++) {
                    CompoundTag golemTag = listTag.m_128728_(i);
                    for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {

                        Entity entity = levelCheck.m_8791_(golemTag.m_128342_("LateGameGolem"));
                        if (entity instanceof LGGEntity lggEntity) {
                            lggEntities.add(lggEntity);
                        }
                        if (entity instanceof LGGEntityDeactive entityDeactive) {
                            lggEntityDeactives.add(entityDeactive);
                        }
                    }
                }
            }
        }

        // Each heading is added only when its group is non-empty, with names indented by two
        // spaces.
        if(!lggEntities.isEmpty()) {
            pTooltipComponents.add(new TranslatableComponent("Teleports: ").m_130940_(ChatFormatting.LIGHT_PURPLE));
            for (LGGEntity lggEntity : lggEntities) {
                pTooltipComponents.add(new TranslatableComponent("  " + lggEntity.m_7755_().getString()).m_130940_(ChatFormatting.AQUA));
            }
        }

        if(!lggEntityDeactives.isEmpty()) {
            pTooltipComponents.add(new TranslatableComponent("Can't Teleport Deactivated: ").m_130940_(ChatFormatting.RED));
            for (LGGEntityDeactive lggEntityDeactive : lggEntityDeactives) {
                pTooltipComponents.add(new TranslatableComponent("  " + lggEntityDeactive.m_7755_().getString()).m_130940_(ChatFormatting.GRAY));
            }
        }
        super.m_7373_(itemStack, level, pTooltipComponents, pIsAdvanced);
    }

}
