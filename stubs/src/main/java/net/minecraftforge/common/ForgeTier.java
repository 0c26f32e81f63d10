// Stand-in for Forge 40 (host program): a tier made of plain values
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class ForgeTier implements Tier {
    private final int uses;
    private final float damage;
    private final TagKey<Block> tag;
    private final Supplier<Ingredient> repair;
    private Ingredient repairIngredient;

    /**
     * This stub drops level, speed and enchantmentValue, whereas Forge's tier keeps and returns
     * them.
     */
    public ForgeTier(int level, int uses, float speed, float damage, int enchantmentValue, TagKey<Block> tag, Supplier<Ingredient> repair) {
        this.uses = uses;
        this.damage = damage;
        this.tag = tag;
        this.repair = repair;
    }

    public int m_6609_() { return uses; }
    public float m_6631_() { return damage; }
    public TagKey<Block> getTag() { return tag; }

    public Ingredient m_6282_() {
        if (repairIngredient == null) repairIngredient = repair.get();
        return repairIngredient;
    }
}
