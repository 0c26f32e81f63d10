/*
 * Four golem weapons share one pattern. Each constructor adds the damage argument to a tier value,
 * builds an immutable multimap of three attribute modifiers, and m_7167_ hands that map out only
 * for the main hand. m_7373_ writes a tooltip whose middle block is chosen by comparing the tag
 * from m_43314_() with the Forge iron, emerald, diamond and netherite storage-block tags; the
 * superclass then adds its lines last. The classes differ only in superclass, the multiplier on
 * f_22279_ and the tooltip percentages. They share no state beyond an identical UUID string.
 */
package quaroren.lategamegolems.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;

/**
 * Holder for the nested weapon classes; it declares no members of its own.
 */
public class GolemWeaponItems {

    /**
     * Built on SwordItem; its main-hand map scales f_22279_ by -0.2 of base.
     */
    public static class GolemSwordItem extends SwordItem {

        /**
         * The same UUID string appears in all four weapon classes, so whichever of them is held,
         * its f_22279_ modifier carries this one id.
         */
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        /**
         * Total added to f_22281_: the constructor's damage argument plus the float from
         * pTier.m_6631_().
         */
        private final float attackDamage;
        /**
         * Built once in the constructor and returned unchanged on every main-hand call; as an
         * ImmutableMultimap, callers cannot alter it.
         */
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
            // Example: pAttackDamageModifier 3 with m_6631_() returning 3.0f gives attackDamage
            // 6.0, since the int is widened to float before the sum.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // f_41374_ and f_41375_ are UUID fields inherited from the superclass chain, so the
            // damage and speed modifiers reuse those ids instead of new ones.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // MULTIPLY_BASE adds base times amount. A base of 0.25 with no other modifier on the
            // attribute becomes 0.25 + 0.25 × -0.2 = 0.2.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.2f, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();

        }

        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
            // Every slot other than MAINHAND, OFFHAND included, falls through to the superclass,
            // so these three modifiers are returned only for the main hand.
            return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
        }

        /**
         * Builds the tooltip in this order: type line, slot header, the lines of whichever tier
         * checks match, the speed line, then the superclass's entries after them.
         */
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) { //Basically bonuses for golem's sword use.
            pTooltipComponents.add(new TranslatableComponent("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            // The == tests reference identity between the tag from getTag() and the Forge
            // constant, not tag contents. If none of the four separate checks match, only the
            // fixed lines are added.
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(new TranslatableComponent(" +10% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +10% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 40% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(new TranslatableComponent(" +20% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +20% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 50% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(new TranslatableComponent(" +30% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +30% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 60% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            // Each tier block raises the same three figures. Sword damage climbs 10, 20, 30, 40%,
            // knockback likewise, and sweeping 40, 50, 60, 75%.
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(new TranslatableComponent(" +40% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +40% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 75% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            // Added unconditionally, whether or not any tier block matched.
            pTooltipComponents.add(new TranslatableComponent(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));

            // Called last, so anything the superclass adds follows the golem lines, the reverse of
            // the gem items, which call super first.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }

    /**
     * Built on AxeItem. It has the largest slowdown of the four weapons, -0.4 of base on f_22279_,
     * and its tooltip has no sweeping line.
     */
    public static class GolemAxeItem extends AxeItem {
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        private final float attackDamage;
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
            // Same sum as the sword, and it is the amount the first modifier adds: a damage
            // argument of 5 with m_6631_() returning 2.0f yields +7.0 on f_22281_.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // With a base of 0.25 and no other modifiers, this gives 0.25 + 0.25 × -0.4 = 0.15.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.4f, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();
        }

        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
            // As with the sword, the three custom modifiers come back only for MAINHAND; other
            // slots get whatever the superclass returns.
            return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
        }

        /**
         * Two lines per tier here. Damage steps by 30 points per tier (30, 60, 90, 120%) and
         * knockback by 5 (5, 10, 15, 20%).
         */
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            pTooltipComponents.add(new TranslatableComponent("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            // Same reference comparison as the sword; a tag matching none of the four constants
            // leaves just the header and speed lines.
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(new TranslatableComponent(" +30% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +5% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(new TranslatableComponent(" +60% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +10% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(new TranslatableComponent(" +90% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +15% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(new TranslatableComponent(" +120% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +20% attack knockback").m_130940_(ChatFormatting.BLUE));
            }
            pTooltipComponents.add(new TranslatableComponent(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));

            // The superclass entries again land after the golem lines.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }

    /**
     * Built on SwordItem like the sword, but with its own modifier map. Its f_22279_ amount is the
     * double literal -0.25, while the other three classes pass float literals that are widened.
     */
    public static class GolemSpearItem extends SwordItem {
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        private final float attackDamage;
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemSpearItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
            // Same damage sum as the other weapons, so two spears built from the same tier and
            // argument add identical amounts to f_22281_.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // With a base of 0.25 and no other modifiers, this gives 0.25 + 0.25 × -0.25 = 0.1875.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();
        }

        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
            // Main hand only; other slots defer to the superclass.
            return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
        }

        /**
         * Three lines per tier. The range line reads +150% in all four tiers; only damage (15, 25,
         * 35, 45%) and knockback (10, 15, 20, 25%) change.
         */
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            pTooltipComponents.add(new TranslatableComponent("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(new TranslatableComponent(" +15% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +10% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(new TranslatableComponent(" +25% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +15% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(new TranslatableComponent(" +35% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +20% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(new TranslatableComponent(" +45% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +25% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +150% attack range").m_130940_(ChatFormatting.BLUE));
            }
            // Appended even when no tier block matched, so every spear tooltip ends its golem
            // section with this line.
            pTooltipComponents.add(new TranslatableComponent(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));

            // Superclass lines follow the golem lines here as well.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }

    /**
     * Built on PickaxeItem, which takes the int damage argument just as SwordItem does. Its
     * f_22279_ slowdown is -0.3 of base.
     */
    public static class GolemMaceItem extends PickaxeItem {
        private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("bc19a21a-f6f0-4c0c-b7d4-4369edee46ae");
        private final float attackDamage;
        private final Multimap<Attribute, AttributeModifier> defaultModifiers;

        public GolemMaceItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
            super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
            // Same sum as the other three classes: argument plus m_6631_(), e.g. 4 and 1.0f give
            // 5.0.
            this.attackDamage = pAttackDamageModifier + pTier.m_6631_();
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
            // With a base of 0.25 and no other modifiers, this gives about 0.25 + 0.25 × -0.3 =
            // 0.175.
            builder.put(Attributes.f_22279_, new AttributeModifier(SPEED_MODIFIER_UUID, "Weapon modifier", -0.3f, AttributeModifier.Operation.MULTIPLY_BASE));
            this.defaultModifiers = builder.build();

        }

        public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
            // Only MAINHAND receives the three-modifier map built above.
            return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
        }

        /**
         * Mace tiers lean toward knockback: damage runs 20, 40, 60, 80%, knockback 50, 100, 150,
         * 200%, and sweeping 5, 10, 15, 20%.
         */
        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            pTooltipComponents.add(new TranslatableComponent("TYPE: WEAPON").m_130940_(ChatFormatting.GREEN));
            pTooltipComponents.add(new TranslatableComponent("When in Golem's Weapon Slot:").m_130940_(ChatFormatting.AQUA));
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_IRON) {
                pTooltipComponents.add(new TranslatableComponent(" +20% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +50% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 5% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_EMERALD) {
                pTooltipComponents.add(new TranslatableComponent(" +40% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +100% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 10% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_DIAMOND) {
                pTooltipComponents.add(new TranslatableComponent(" +60% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +150% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 15% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            if (m_43314_().getTag() == Tags.Blocks.STORAGE_BLOCKS_NETHERITE) {
                pTooltipComponents.add(new TranslatableComponent(" +80% attack damage").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" +200% attack knockback").m_130940_(ChatFormatting.BLUE));
                pTooltipComponents.add(new TranslatableComponent(" 20% Sweeping attack damage").m_130940_(ChatFormatting.BLUE));
            }
            // Fixed line, shown whether or not a tier matched.
            pTooltipComponents.add(new TranslatableComponent(" No item speed penalty for the golem.").m_130940_(ChatFormatting.DARK_AQUA));

            // Superclass lines come last, as in the other weapons.
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        }
    }
}
