package quaroren.lategamegolems.datagen;

import java.util.function.Consumer;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;

/**
 * Crafting recipes of the mod.
 */
public class TutRecipes extends RecipeProvider {

    public TutRecipes(DataGenerator gen) {
        super(gen);
    }

    @Override
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
        // A teleporter alone in the grid gives a fresh teleporter: a shapeless result is a new
        // stack, so the golems marked on the old one are gone. The recipe unlocks once a player
        // holds a teleporter.
        ShapelessRecipeBuilder.m_126189_(Registration.LGG_TELEPORTER.get())
                .m_126209_(Registration.LGG_TELEPORTER.get())
                .m_142284_("has_teleporter", m_125977_(Registration.LGG_TELEPORTER.get()))
                .m_142700_(consumer, new ResourceLocation("lategamegolems", "lgg_teleporter_reset"));
    }
}
