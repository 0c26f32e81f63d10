// Stand-in for Minecraft 1.18.2 (host program): a shapeless crafting recipe (its result is a fresh stack: no tag is carried over).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapelessRecipeBuilder {
    private final Item result;
    private final List<Item> ingredients = new ArrayList<>();

    private ShapelessRecipeBuilder(ItemLike result) { this.result = result.m_5456_(); }

    /** shapeless: one result item */
    public static ShapelessRecipeBuilder m_126189_(ItemLike result) { return new ShapelessRecipeBuilder(result); }

    /** requires */
    public ShapelessRecipeBuilder m_126209_(ItemLike ingredient) {
        ingredients.add(ingredient.m_5456_());
        return this;
    }

    /** save under id */
    public void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        if (ingredients.isEmpty() || ingredients.size() > 9) throw new IllegalStateException("Recipe " + id + " needs 1 to 9 ingredients");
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
        consumer.accept(new FinishedRecipe() {
            @Override public ResourceLocation m_6445_() { return id; }

            @Override public JsonObject m_125966_() { return json; }
        });
    }

    private static String key(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) throw new IllegalStateException("Unregistered item " + item);
        return id.toString();
    }
}
