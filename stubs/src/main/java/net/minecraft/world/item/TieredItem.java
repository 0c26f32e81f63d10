// Stand-in for Minecraft 1.18.2 (host program): an item made of a tier; weapons give main-hand modifiers
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    private final Tier tier;
    private Multimap<Attribute, AttributeModifier> mainHand = ImmutableMultimap.of();

    public TieredItem(Tier tier, Properties p) {
        super(p.m_41499_(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier m_43314_() { return tier; }

    // attack damage and speed added in the main hand (sword and digger items)
    void weapon(float damage, float speed) {
        mainHand = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? mainHand : super.m_7167_(slot);
    }
}
