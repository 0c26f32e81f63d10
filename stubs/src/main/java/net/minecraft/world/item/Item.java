// Stand-in for Minecraft 1.18.2 (host program): an item type, its properties and the hooks the host calls
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * Unlike Minecraft's Item, this one takes only the tab and stack size from its properties;
 * durability set there is not kept on the item.
 */
public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final CreativeModeTab category;
    private final int maxStackSize;

    public Item(Properties p) {
        category = p.category;
        maxStackSize = p.maxStackSize;
    }

    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public CreativeModeTab m_41471_() { return category; }
    public int m_41459_() { return maxStackSize; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    /**
     * Always false here, while Minecraft's isFoil is true for an enchanted stack.
     */
    public boolean m_5812_(ItemStack stack) { return false; }
    public void initializeClient(Consumer<IItemRenderProperties> consumer) { }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    /**
     * Minecraft prints only the id's path; this prints the whole id, or Object's text when there
     * is none.
     */
    public String toString() {
        ResourceLocation id = Items.idOf(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64, maxDamage;

        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }

        public Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        // defaultDurability: a tiered item sets its durability (and stack size 1) unless one is set
        public Properties m_41499_(int uses) {
            if (maxDamage == 0) { maxDamage = uses; maxStackSize = 1; }
            return this;
        }
    }
}
