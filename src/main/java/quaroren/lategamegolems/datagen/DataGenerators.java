/*
 * Runs on the mod event bus for the "lategamegolems" mod: gatherData takes the DataGenerator from
 * the event and registers providers with m_123914_. It adds recipes, sounds, tags and loot tables
 * when the event includes server data, and language and item models when it includes client data.
 */
package quaroren.lategamegolems.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();

        if (event.includeServer()) {
            gen.m_123914_(new TutRecipes(gen));
            gen.m_123914_(new TutSoundProvider(gen, "lategamegolems", event.getExistingFileHelper()));
            // Block tags go into a local first because TutItemTags takes this same instance in its
            // constructor.
            TutBlockTags blockTags = new TutBlockTags(gen, event.getExistingFileHelper());
            gen.m_123914_(blockTags);
            gen.m_123914_(new TutItemTags(gen, blockTags, event.getExistingFileHelper()));
            gen.m_123914_(new TutLootTables(gen));
        }
        if (event.includeClient()) {
            gen.m_123914_(new TutLanguageProvider(gen, "en_us"));
            gen.m_123914_(new TutItemModels(gen, event.getExistingFileHelper()));
        }
    }
}
