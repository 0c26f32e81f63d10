/*
 * Runs the data generator into a JUnit temporary directory and checks samples of the tags, recipe,
 * advancement, loot table, sounds and language files. It then requires every generated file to
 * match the committed tree under src/generated/resources, file by file and text by text. A second
 * test loads the game and reads the tags and the golem's display name back through the registry.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import quaroren.lategamegolems.setup.Registration;

/** The data run writes the mod's data and assets; the committed copy is what it writes, and the game reads it back. */
class DataGenerationTest {

    /**
     * Static, so a single directory serves the whole class. Only the first test writes to it.
     */
    @TempDir
    static Path out;

    private static Map<String, String> files(Path root) throws IOException {
        // A TreeMap keeps the paths sorted, so a mismatch shows in a stable order. Keys use the
        // platform's path separator.
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path p : walk.filter(Files::isRegularFile).toList()) {
                files.put(root.relativize(p).toString(), Files.readString(p));
            }
        }
        return files;
    }

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    private static List<String> tagValues(String tag) throws IOException {
        JsonArray values = json("data/lategamegolems/tags/items/" + tag + ".json").getAsJsonArray("values");
        // Values come back in file order, so the assertions also check the order in which the tag
        // lists its items.
        return values.asList().stream().map(v -> v.getAsString()).toList();
    }

    @Test
    void dataRunWritesTheModsDataAndAssets() throws IOException {
        StandInLauncher.runData(out);
        try (Stream<Path> tags = Files.list(out.resolve("data/lategamegolems/tags/items"))) {
            // Exactly 15 item tag files are expected.
            assertEquals(15, tags.count());
        }
        assertEquals(List.of("lategamegolems:lgg_sword_iron", "lategamegolems:lgg_sword_emerald", "lategamegolems:lgg_sword_diamond",
                "lategamegolems:lgg_sword_netherite"), tagValues("lgg_sword_tag"));
        assertEquals(List.of("lategamegolems:lgg_minigun"), tagValues("lgg_special_weapon_remove_arm_tag"));

        JsonObject recipe = json("data/lategamegolems/recipes/lgg_teleporter_reset.json");
        assertEquals(1, recipe.getAsJsonArray("ingredients").size());
        assertEquals("lategamegolems:lgg_teleporter", recipe.getAsJsonObject("result").get("item").getAsString());
        assertEquals("lategamegolems:lgg_teleporter_reset", json("data/lategamegolems/advancements/recipes/late_game_golems/lgg_teleporter_reset.json")
                .getAsJsonObject("rewards").getAsJsonArray("recipes").get(0).getAsString());
        // The light block's loot table is written without a pools key.
        assertFalse(json("data/lategamegolems/loot_tables/blocks/lgg_light.json").has("pools"));

        JsonObject sounds = json("assets/lategamegolems/sounds.json");
        assertEquals(22, sounds.size());
        JsonObject shot = sounds.getAsJsonObject("minigunshot").getAsJsonArray("sounds").get(0).getAsJsonObject();
        assertEquals("lategamegolems:minigunshot", shot.get("name").getAsString());
        assertTrue(shot.get("stream").getAsBoolean());

        JsonObject lang = json("assets/lategamegolems/lang/en_us.json");
        assertEquals(44, lang.size());
        assertEquals("Late Game Golem", lang.get("itemGroup.late_game_golems").getAsString());

        // The path is relative to the working directory, so the comparison expects to run from the
        // project root.
        assertEquals(files(Path.of("src/generated/resources")), files(out), "src/generated/resources is out of date: run the data generation");
    }

    @Test
    void theGameReadsTheGeneratedDataBack() {
        StandInLauncher.load(true);
        ItemStack sword = new ItemStack(Registration.LGG_SWORD_IRON.get());
        assertTrue(sword.m_204117_(Registration.LGG_SWORD_TAG));
        assertTrue(sword.m_204117_(Registration.LGG_WEAPON_TAG));
        assertFalse(sword.m_204117_(Registration.LGG_SPEAR_TAG));
        assertTrue(new ItemStack(Registration.LGG_MINIGUN.get()).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG));
        // m_129783_ is read from a second load(true) call, whose level the golem is created in to
        // read its name.
        assertEquals("Late Game Golem", Registration.LGG_ENTITY.get().m_20615_(StandInLauncher.load(true).m_129783_()).m_7755_().getString());
    }
}
