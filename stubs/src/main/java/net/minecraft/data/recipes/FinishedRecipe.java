// Stand-in for Minecraft 1.18.2 (host program): a recipe ready to be written.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    /** getId */
    ResourceLocation m_6445_();

    /** serializeRecipe */
    JsonObject m_125966_();

    /** serializeAdvancement: the advancement that unlocks the recipe */
    JsonObject m_5860_();

    /** getAdvancementId */
    ResourceLocation m_6448_();
}
