// Stand-in for Minecraft 1.18.2 (host program): a shapeless crafting recipe (its result is a fresh stack: no tag is carried over)
// and the advancement that unlocks it; as in the host, a recipe without an unlock criterion is refused.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapelessRecipeBuilder {
    private final Item result;
    private final List<Item> ingredients = new ArrayList<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    private ShapelessRecipeBuilder(ItemLike result) { this.result = result.m_5456_(); }

    /** shapeless: one result item */
    public static ShapelessRecipeBuilder m_126189_(ItemLike result) { return new ShapelessRecipeBuilder(result); }

    /** requires */
    public ShapelessRecipeBuilder m_126209_(ItemLike ingredient) {
        ingredients.add(ingredient.m_5456_());
        return this;
    }

    /** unlockedBy */
    public ShapelessRecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** save under id */
    public void m_142700_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        // This stub also throws when there are no ingredients or more than nine; the host's
        // builder checks only the unlock criteria when saving.
        if (ingredients.isEmpty() || ingredients.size() > 9) throw new IllegalStateException("Recipe " + id + " needs 1 to 9 ingredients");
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shapeless");
        JsonArray in = new JsonArray();
        for (Item i : ingredients) {
            JsonObject o = new JsonObject();
            o.addProperty("item", key(i));
            in.add(o);
        }
        json.add("ingredients", in);
        JsonObject out = new JsonObject();
        out.addProperty("item", key(result));
        json.add("result", out);
        // The advancement: met by any criterion or by already knowing the recipe; its reward is the recipe.
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        hasRecipe.add("conditions", unlocked);
        JsonObject criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray();
        criteria.forEach((name, c) -> {
            criteriaJson.add(name, c.serialize());
            anyOf.add(name);
        });
        criteriaJson.add("has_the_recipe", hasRecipe);
        anyOf.add("has_the_recipe");
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        advancement.add("rewards", rewards);
        advancement.add("criteria", criteriaJson);
        advancement.add("requirements", requirements);
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + result.m_41471_().m_40783_() + "/" + id.m_135815_());
        consumer.accept(new FinishedRecipe() {
            @Override public ResourceLocation m_6445_() { return id; }

            @Override public JsonObject m_125966_() { return json; }

            @Override public JsonObject m_5860_() { return advancement; }

            @Override public ResourceLocation m_6448_() { return advancementId; }
        });
    }

    private static String key(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) throw new IllegalStateException("Unregistered item " + item);
        return id.toString();
    }
}
