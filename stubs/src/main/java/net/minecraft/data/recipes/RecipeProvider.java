// Stand-in for Minecraft 1.18.2 (host program): writes the recipes m_176531_ hands over to data/<ns>/recipes/<path>.json, and the
// advancement unlocking each to data/<ns>/advancements/<its id>.json.
package net.minecraft.data.recipes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeProvider implements DataProvider {
    /** Host-internal: this provider's own JSON writer, pretty-printed. */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    protected final DataGenerator f_125970_;

    public RecipeProvider(DataGenerator gen) { this.f_125970_ = gen; }

    /** buildCraftingRecipes */
    protected abstract void m_176531_(Consumer<FinishedRecipe> consumer);

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        try {
            // Only HashCache's duplicate-output check catches a recipe id given twice here; the
            // host's provider keeps its own set of ids and throws an IllegalStateException for a
            // duplicate recipe before writing.
            m_176531_(r -> {
                ResourceLocation id = r.m_6445_(), advancement = r.m_6448_();
                try {
                    DataProvider.m_123920_(GSON, cache, r.m_125966_(), f_125970_.m_123916_().resolve("data/" + id.m_135827_() + "/recipes/" + id.m_135815_() + ".json"));
                    // The advancement is written every time here; the host's provider skips it
                    // when m_5860_ gives null.
                    DataProvider.m_123920_(GSON, cache, r.m_5860_(), f_125970_.m_123916_().resolve("data/" + advancement.m_135827_() + "/advancements/" + advancement.m_135815_() + ".json"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    /** has: a criterion met once the player's inventory holds the item */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return () -> {
            JsonArray ids = new JsonArray();
            ids.add(String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
            JsonObject predicate = new JsonObject();
            predicate.add("items", ids);
            JsonArray items = new JsonArray();
            items.add(predicate);
            JsonObject conditions = new JsonObject();
            conditions.add("items", items);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        };
    }

    @Override
    public String m_6055_() { return "Recipes"; }
}
