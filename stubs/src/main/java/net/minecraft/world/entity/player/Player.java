// Stand-in for Minecraft 1.18.2 (host program): a player: inventory, hands, crouching, abilities, cooldowns, chat
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    /** Host-internal: chat this player received. */
    public final List<Component> chat = new ArrayList<>();
    /** inventoryMenu (none here: null) and the open menu (inventoryMenu when none is open). */
    public AbstractContainerMenu f_36095_, f_36096_;

    /** Host-internal: a player with this name in the level. */
    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    @Override public Component m_7755_() { return new TextComponent(name); }
    @Override public void m_6352_(Component message, UUID sender) { chat.add(message); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return inventory.m_8020_(Inventory.OFFHAND);
        return inventory.m_8020_(36 + slot.ordinal() - 2);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        int i = slot == EquipmentSlot.MAINHAND ? inventory.f_35977_ : slot == EquipmentSlot.OFFHAND ? Inventory.OFFHAND : 36 + slot.ordinal() - 2;
        inventory.m_6836_(i, stack);
    }

    /** closeContainer */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    /** tick: also closes an open menu that is no longer valid (server), ticks the held items and the cooldowns. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_19853_.m_5776_() && f_36096_ != null && f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) m_6915_();
        inventory.m_36068_();
        cooldowns.tick();
    }

    /** Host-internal: the local player also takes the contents of its player's open menu, as the server sends them each tick. */
    @Override
    public void follow(Entity o) {
        super.follow(o);
        if (o instanceof Player p && f_36096_ != f_36095_ && p.f_36096_ != p.f_36095_) f_36096_.syncFrom(p.f_36096_);
    }

    /** Host-internal interactOn: the entity's own interaction first, then the held item's m_6880_ on a living target (in creative on a copy of the held stack). */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        InteractionResult r = target.m_6096_(this, hand);
        // After the entity's own interaction, Minecraft also restores a creative player's stack
        // count; this stub does not.
        if (r.m_19077_()) return r;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && target instanceof LivingEntity living) {
            if (abilities.f_35937_) stack = stack.m_41777_();
            r = stack.m_41720_().m_6880_(stack, this, living, hand);
            if (r.m_19077_()) {
                if (stack.m_41619_() && !abilities.f_35937_) m_21008_(hand, ItemStack.f_41583_);
                return r;
            }
        }
        return InteractionResult.PASS;
    }

    /** Host-internal useItem: the held item's m_7203_ unless it is cooling down; its resulting stack goes back into the hand. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(f_19853_, this, hand);
        // Minecraft's game mode keeps a creative player's stack count unchanged after use; this
        // stub does not.
        m_21008_(hand, r.m_19095_().m_41619_() ? ItemStack.f_41583_ : r.m_19095_());
        return r.m_19089_();
    }
}
