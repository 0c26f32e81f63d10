/*
 * Turns a dying golem into an inactive replacement, and weakens knockback from the mod's own
 * weapons and from fire. On a LivingDeathEvent for an LGGEntity whose SLOT_DEATH_PROCESS item
 * passes m_150930_ against one of four registered death-process items, and only when m_5776_() on
 * its level is false, it builds an LGGEntityDeactive. It copies over inventory, name, rotation,
 * teleport and self-repair data, two attributes and the owner, calls m_146870_ on the golem and
 * spawns the replacement under the same UUID. The first block spawns it where the golem fell. The
 * second resolves a ServerLevel from the stored teleport dimension, falls back to the owner, and
 * force-loads the target chunk while adding it.
 */
package quaroren.lategamegolems.events;

import quaroren.lategamegolems.LateGameGolems;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "lategamegolems")
public class LGGEvents {

    //Events that do something when entity death event occurs//
    @SubscribeEvent
    public static void onEntityDeathEvent(LivingDeathEvent event) {

        // Deaths of any other living entity fall straight through with no effect.
        if(event.getEntity() instanceof LGGEntity) {

            LGGEntity lggEntity = (LGGEntity) event.getEntity();

            // This block covers the DEACTIVATE and SELF_REPAIR items and keeps the replacement in
            // the golem's own level. The teleport items are handled by the second block.
            if ((lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get())
                    || lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))
                    && !lggEntity.f_19853_.m_5776_()) {


                //Deactive Golem spawn on death //
                Level world = lggEntity.f_19853_;
                // Built in the same Level the golem died in, so this path never changes dimension.
                LGGEntityDeactive lggEntityDeactive = new LGGEntityDeactive(Registration.LGG_ENTITY_DEACTIVE.get(), world);

                // Copy over the inventory
                for (int i = 0; i < lggEntity.inventory.getSlots(); ++i) {
                    // Each stack goes to the same slot index. The loop bound comes from the dying
                    // golem's inventory, so the replacement's inventory must have at least that
                    // many slots.
                    lggEntityDeactive.inventory.setStackInSlot(i, lggEntity.inventory.getStackInSlot(i));
                }

                //Naming
                if (lggEntity.m_8077_()) {
                    lggEntityDeactive.m_6593_(lggEntity.m_7755_());
                }

                // Rotation data and position
                lggEntityDeactive.f_19859_ = lggEntity.f_19859_;
                // Rotation fields are copied one to one here, while the teleport path fills all
                // four from getBodyRot().
                lggEntityDeactive.f_20884_ = lggEntity.f_20884_;
                lggEntityDeactive.f_20883_ = lggEntity.f_20883_;
                lggEntityDeactive.f_20885_ = lggEntity.f_20885_;
                // Position is the golem's exact death position, taken from m_20182_().
                lggEntityDeactive.m_146884_(lggEntity.m_20182_());

                //Set Teleport Data
                lggEntityDeactive.setCurrentDimensionName(lggEntity.getTeleportDimension(), lggEntity.getTeleportDimensionTitle());
                // Teleport dimension, title and position are carried over so the replacement keeps
                // the same destination for later use.
                lggEntityDeactive.setTeleportPos(lggEntity.getTeleportPos());

                //Set self repair data
                lggEntityDeactive.setSelfRepairCooldown(lggEntity.getSelfRepairCooldown());
                // The tracked flag is copied first and then forced true for SELF_REPAIR. Swapping
                // the two steps would let a copied false overwrite the forced value.
                lggEntityDeactive.setTrackGolem(lggEntity.getTrackedGolem());

                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())) {
                    lggEntityDeactive.setTrackGolem(true);
                }

                // Set the attributes to the same values
                AttributeInstance armor = lggEntityDeactive.m_21204_().m_22146_(Attributes.f_22284_);
                // A null from m_22146_ skips that attribute instead of throwing, so a missing
                // armor attribute leaves the default value in place.
                if (armor != null) {
                    armor.m_22100_(lggEntity.m_21133_(Attributes.f_22284_));
                }

                AttributeInstance armortoughness = lggEntityDeactive.m_21204_().m_22146_(Attributes.f_22285_);
                if (armortoughness != null) {
                    armortoughness.m_22100_(lggEntity.m_21133_(Attributes.f_22285_));
                }

                //Set owner uuid
                lggEntityDeactive.setOwnerUUID(lggEntity.getOwnerUUID());

                // Discard the original entity
                lggEntity.m_146870_(); // Remove the original entity

                // Spawn the mob
                lggEntityDeactive.m_20084_(lggEntity.m_142081_()); // Use the same UUID

                // The golem is removed and its UUID handed over before m_7967_, so the level never
                // holds two entities with one UUID at once.
                world.m_7967_(lggEntityDeactive);
            }

            // This block covers the teleport variants. Its spawn level and position are resolved
            // here instead of taken from where the golem fell.
            if ((lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())
                    || lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()))
                    && !lggEntity.f_19853_.m_5776_()) {

                //Create Deactive Golem spawn on death
                ServerLevel destinationTarget = null;
                ServerPlayer player = null;
                boolean changePos = false;

                // Matches each server level's m_135782_() string, such as minecraft:the_nether,
                // against the stored getTeleportDimension() string. If several match, the last one
                // wins; if none match, the value stays null.
                for(ServerLevel destination: ServerLifecycleHooks.getCurrentServer().m_129785_()){
                    if(destination.m_46472_().m_135782_().toString().equals(lggEntity.getTeleportDimension())){
                        destinationTarget = destination;
                    }
                }

                // This logs at warn level even on a successful lookup.
                if(destinationTarget != null) {
                    LateGameGolems.LOGGER.warn("Late Game Golem Teleports To:" + lggEntity.getTeleportPos().toString() + " Dimension: " + lggEntity.getTeleportDimension());
                }
                else{
                    LateGameGolems.LOGGER.warn("Missing teleport dimension destination for teleporting late game golem");
                    LateGameGolems.LOGGER.warn("Teleporting to player");
                    // Fallback: the golem's owner, if online. changePos then places the golem at
                    // that player instead of the stored teleport position, or, with the owner
                    // offline, where it fell.
                    player = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(lggEntity.getOwnerUUID());
                    // The flag makes the position step below ignore getTeleportPos(), since the
                    // stored dimension could not be found.
                    changePos = true;

                    for(ServerLevel destination: ServerLifecycleHooks.getCurrentServer().m_129785_()){
                        // With the owner offline, player is null, so nothing matches and the
                        // fallback below runs.
                        if(player != null && destination.m_46472_().m_135782_().toString().equals(player.m_8963_().m_135782_().toString())){
                            destinationTarget = destination;
                        }
                    }

                    // If no level name matches the player's m_8963_(), the player's own
                    // m_183503_() is used; with the owner offline, the golem's own level.
                    if(destinationTarget == null){
                        destinationTarget = player != null ? player.m_183503_() : (ServerLevel) lggEntity.f_19853_;
                    }
                }
                // The entity is created in the resolved destination level, which may differ from
                // the level the golem died in.
                LGGEntityDeactive lggEntityDeactive = new LGGEntityDeactive(Registration.LGG_ENTITY_DEACTIVE.get(), destinationTarget);

                // Copy over the inventory
                for (int i = 0; i < lggEntity.inventory.getSlots(); ++i) {
                    lggEntityDeactive.inventory.setStackInSlot(i, lggEntity.inventory.getStackInSlot(i));
                }


                // Rotation data and position
                lggEntityDeactive.f_19859_ = lggEntity.getBodyRot();
                // All four rotation fields take the same getBodyRot() value, so head and body face
                // one way after the move.
                lggEntityDeactive.f_20884_ = lggEntity.getBodyRot();
                lggEntityDeactive.f_20883_ = lggEntity.getBodyRot();
                lggEntityDeactive.f_20885_ = lggEntity.getBodyRot();

                //Set Teleport Data
                lggEntityDeactive.setCurrentDimensionName(lggEntity.getTeleportDimension(), lggEntity.getTeleportDimensionTitle());
                lggEntityDeactive.setTeleportPos(lggEntity.getTeleportPos());

                //Set position
                if(changePos){
                    // Offline owner: the death position. Non-null m_8961_(): the centre of that
                    // block via Vec3.m_82512_. Otherwise: the player's m_142538_().
                    if(player == null){
                        lggEntityDeactive.m_146884_(lggEntity.m_20182_());
                    }
                    else if(player.m_8961_() != null){
                        lggEntityDeactive.m_146884_(Vec3.m_82512_(player.m_8961_()));
                    }
                    else{
                        lggEntityDeactive.m_146884_(Vec3.m_82512_(player.m_142538_()));
                    }

                }
                else{
                    // A found dimension uses the stored teleport block, centred by Vec3.m_82512_.
                    lggEntityDeactive.m_146884_(Vec3.m_82512_(lggEntity.getTeleportPos()));
                }


                //Set self repair data
                lggEntityDeactive.setSelfRepairCooldown(lggEntity.getSelfRepairCooldown());
                lggEntityDeactive.setTrackGolem(lggEntity.getTrackedGolem());

                // Same ordering rule as the first block: the copied flag is set first, then forced
                // true for SELF_REPAIR_TELEPORT.
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) {
                    lggEntityDeactive.setTrackGolem(true);
                }

                // Set the attributes to the same values
                lggEntityDeactive.m_21051_(Attributes.f_22284_).m_22100_(lggEntity.m_21133_(Attributes.f_22284_));
                lggEntityDeactive.m_21051_(Attributes.f_22285_).m_22100_(lggEntity.m_21133_(Attributes.f_22285_));

                //Set owner uuid
                lggEntityDeactive.setOwnerUUID(lggEntity.getOwnerUUID());

                //Naming
                if (lggEntity.m_8077_()) {
                    lggEntityDeactive.m_6593_(lggEntity.m_7755_());
                }

                // Discard the original entity
                lggEntity.m_146870_();
                // The same order as the first block: the UUID is handed over only after the
                // original is gone.
                lggEntityDeactive.m_20084_(lggEntity.m_142081_());

                //Spawn the deactive golem
                //Force-load the destination chunk while the golem is added, then release it
                ForgeChunkManager.forceChunk(destinationTarget,"lategamegolems",lggEntityDeactive,lggEntityDeactive.m_146902_().f_45578_, lggEntityDeactive.m_146902_().f_45579_, true, false);

                // The chunk coordinates above come from m_146902_() of the new entity, so its
                // position must already be set, which happens in the position step earlier;
                // otherwise the wrong chunk would be forced.
                destinationTarget.m_7967_(lggEntityDeactive);

                // The same level, mod id, entity and chunk are passed with false, releasing the
                // ticket taken just before the spawn.
                ForgeChunkManager.forceChunk(destinationTarget,"lategamegolems",lggEntityDeactive,lggEntityDeactive.m_146902_().f_45578_, lggEntityDeactive.m_146902_().f_45579_, false, false);
            }
        }
    }

    /**
     * Strength is set to a fixed value, not scaled from the incoming one. Nothing changes when
     * m_21225_() is null or its id matches neither list.
     */
    @SubscribeEvent
    public static void onLivingKnockBackEvent(LivingKnockBackEvent event){
        // Knockback from lgg_bullet is almost cancelled, at 0.01.
        if(event.getEntityLiving().m_21225_() != null && event.getEntityLiving().m_21225_().m_19385_().equals("lgg_bullet")) {
            event.setStrength(0.01F);
        }

        // The two flamer ids and the inFire and onFire ids all get 0.05. Both checks run, but one
        // id cannot equal strings from both lists.
        if(event.getEntityLiving().m_21225_() != null && (event.getEntityLiving().m_21225_().m_19385_().equals("lgg_magic_flamer") || event.getEntityLiving().m_21225_().m_19385_().equals("lgg_flamer") ||
                event.getEntityLiving().m_21225_().m_19385_().equals("inFire") || event.getEntityLiving().m_21225_().m_19385_().equals("onFire"))) {
            event.setStrength(0.05F);
        }
    }


}
