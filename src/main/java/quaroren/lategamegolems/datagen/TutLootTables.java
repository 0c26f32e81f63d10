package quaroren.lategamegolems.datagen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;

/**
 * Block loot tables of the mod.
 */
public class TutLootTables implements DataProvider {
    // Written as the host's loot table provider writes its tables: pretty-printed, HTML escaping off.
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Supplies the output folder the table file is written under.
     */
    private final DataGenerator gen;

    public TutLootTables(DataGenerator gen) {
        this.gen = gen;
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        // The light block has no item (fromBlock is never called for it), so its table has no
        // pool: breaking it drops nothing.
        ResourceLocation id = Registration.LGG_LIGHT.getId();
        JsonObject table = new JsonObject();
        // Only the type is set: a block table with no "pools" entry yields no drops.
        table.addProperty("type", "minecraft:block");
        // An id of ns:name is written to data/ns/loot_tables/blocks/name.json, the path the game
        // reads block tables from.
        DataProvider.m_123920_(GSON, cache, table,
                gen.m_123916_().resolve("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json"));
    }

    @Override
    public String m_6055_() {
        return "Late Game Golem Loot Tables";
    }
}
