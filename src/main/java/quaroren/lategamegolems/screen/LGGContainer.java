package quaroren.lategamegolems.screen;

import java.util.function.Predicate;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The golem's menu. Menu slots 0 to 7 are the golem's inventory slots 0 to 7 (same index), placed
 * where LGGScreen draws them; slots 8 to 34 are the player's main inventory and 35 to 43 the
 * hotbar. dataAccess carries the golem's entity id, so the client menu finds the golem by it.
 */
public class LGGContainer extends AbstractContainerMenu {
    private static final int GOLEM_SLOTS = 8;
    /**
     * 8 golem slots plus 27 main-inventory slots: the hotbar starts at menu slot 35.
     */
    private static final int HOTBAR_START = GOLEM_SLOTS + 27;
    /**
     * 35 plus 9 hotbar slots: END is 44, one past the last menu slot.
     */
    private static final int END = HOTBAR_START + 9;

    private final LGGEntity entity;
    private final Inventory playerInventory;
    private final ContainerData dataAccess;

    /**
     * Client side: an empty stand-in handler (its contents come from the server) and one data
     * value, the golem's id.
     */
    public LGGContainer(int windowId, Inventory playerInventory) {
        // The entity is null here, so getEntity looks the golem up by the synced id.
        this(windowId, playerInventory, new ItemStackHandler(12), null, new SimpleContainerData(1));
    }

    public LGGContainer(int windowId, Inventory playerInventory, ItemStackHandler handler, LGGEntity entity, ContainerData dataAccess) {
        super(Registration.LGG_CONTAINER.get(), windowId);
        this.entity = entity;
        this.playerInventory = playerInventory;
        this.dataAccess = dataAccess;

        // Golem slots are added first, so menu indexes 0 to 7 line up with the handler's indexes.
        golemSlot(handler, LGGEntity.SLOT_DEATH_PROCESS, 8, 18, tag(Registration.LGG_DEATH_PROCESS_TAG));
        golemSlot(handler, LGGEntity.SLOT_AI_CHIP, 8, 36, tag(Registration.LGG_AI_CHIP_TAG));
        // A heavy weapon takes both special slots: it goes in only while the other is empty, and
        // while it is there the other takes nothing (LGGScreen covers it).
        golemSlot(handler, LGGEntity.SLOT_SPECIAL_WEAPON, 8, 54, stack -> special(handler, stack, LGGEntity.SLOT_SPECIAL_WEAPON_2));
        golemSlot(handler, LGGEntity.SLOT_SPECIAL_WEAPON_2, 8, 72, stack -> special(handler, stack, LGGEntity.SLOT_SPECIAL_WEAPON));
        golemSlot(handler, LGGEntity.SLOT_CRYSTAL, 80, 18, tag(Registration.LGG_GEM_TAG));
        golemSlot(handler, LGGEntity.SLOT_CRYSTAL_2, 80, 36, tag(Registration.LGG_GEM_TAG));
        golemSlot(handler, LGGEntity.SLOT_UPGRADE, 80, 54, tag(Registration.LGG_UPGRADE_TAG));
        golemSlot(handler, LGGEntity.SLOT_WEAPON, 80, 72, tag(Registration.LGG_WEAPON_TAG));

        // The player's inventory sits below its label (y 92), the hotbar at the bottom of the panel.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index 9 + row*9 + col: row 0, col 0 is 9 and row 2, col 8 is 35, as
                // menu slots 8 to 34.
                m_38897_(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 102 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indexes 0 to 8 become menu slots 35 to 43, at y 160.
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, 160));
        }
        // Syncs the data value (the golem's id) to the client menu.
        m_38884_(dataAccess);
    }

    private static Predicate<ItemStack> tag(TagKey<Item> tag) {
        return stack -> stack.m_204117_(tag);
    }

    private static boolean special(ItemStackHandler handler, ItemStack stack, int otherSlot) {
        ItemStack other = handler.getStackInSlot(otherSlot);
        // A light special weapon always fits; a heavy one only while the other special slot is
        // empty.
        boolean fits = stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_TAG) || (stack.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG) && other.m_41619_());
        // A heavy weapon in the other slot blocks everything here.
        return fits && !other.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG);
    }

    /**
     * Each golem slot holds one item that its predicate accepts.
     */
    private void golemSlot(ItemStackHandler handler, int index, int x, int y, Predicate<ItemStack> accepts) {
        m_38897_(new SlotItemHandler(handler, index, x, y) {
            @Override
            public boolean m_5857_(ItemStack stack) { return accepts.test(stack); }

            @Override
            public int m_6641_() { return 1; }
        });
    }

    /**
     * The golem; on the client it is looked up in the player's level by the id in dataAccess.
     */
    public LGGEntity getEntity() {
        if (this.entity != null) {
            return this.entity;
        }
        // Gives null when no entity has that id or it is not an LGGEntity.
        Entity found = this.playerInventory.f_35978_.f_19853_.m_6815_(this.dataAccess.m_6413_(0));
        return found instanceof LGGEntity lggEntity ? lggEntity : null;
    }

    @Override
    public boolean m_6875_(Player player) {
        LGGEntity golem = getEntity();
        // The menu closes once the golem is gone, dead or 8 blocks away or more.
        return golem != null && golem.m_6084_() && golem.m_20270_(player) < 8.0F;
    }

    /**
     * Shift-click: a golem slot's item goes to the player's inventory (hotbar first); a player's
     * item goes to the golem slot that takes it, else between main inventory and hotbar.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            // An empty slot gives the empty stack, which ends the shift-click.
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        boolean moved;
        if (index < GOLEM_SLOTS) {
            // Reverse order fills from the end of the range, so the hotbar is tried before the
            // main inventory.
            moved = m_38903_(stack, GOLEM_SLOTS, END, true);
        } else {
            // Golem slots are tried first; only when none takes the item does it move between main
            // inventory and hotbar.
            moved = m_38903_(stack, 0, GOLEM_SLOTS, false)
                    || (index < HOTBAR_START ? m_38903_(stack, HOTBAR_START, END, false) : m_38903_(stack, GOLEM_SLOTS, HOTBAR_START, false));
        }
        if (!moved) {
            // An empty result ends the shift-click loop; returning the stack here would repeat it.
            return ItemStack.f_41583_;
        }
        // Set the slot again so the golem's handler reports the change (and the golem re-equips).
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        // The copy from before the move, so the caller sees what was in the slot.
        return before;
    }
}
