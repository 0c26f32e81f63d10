// Stand-in for Minecraft 1.18.2 (host program): writes the recipes m_176531_ hands over to data/<ns>/recipes/<path>.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;

public abstract class RecipeProvider implements DataProvider {
    protected final DataGenerator f_125970_;

    public RecipeProvider(DataGenerator gen) { this.f_125970_ = gen; }

    /** buildCraftingRecipes */
    protected abstract void m_176531_(Consumer<FinishedRecipe> consumer);

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        Set<ResourceLocation> seen = new HashSet<>();
        try {
            m_176531_(r -> {
                ResourceLocation id = r.m_6445_();
                if (!seen.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                try {
                    DataProvider.m_123920_(GSON, cache, r.m_125966_(), f_125970_.m_123916_().resolve("data/" + id.m_135827_() + "/recipes/" + id.m_135815_() + ".json"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public String m_6055_() { return "Recipes"; }
}
