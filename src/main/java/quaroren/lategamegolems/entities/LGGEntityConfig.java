/*
 * Declares two boolean settings, each in an lgg_entity section of its own spec, both defaulting to
 * false. The client builder gets the death-message flag and the common builder gets the
 * angry-at-player flag. Each static field stays null until its register method has run against a
 * builder.
 */
package quaroren.lategamegolems.entities;

import net.minecraftforge.common.ForgeConfigSpec;

public class LGGEntityConfig {

    public static ForgeConfigSpec.BooleanValue LGG_ENTITY_DEATH_MSG;
    public static ForgeConfigSpec.BooleanValue LGG_ENTITY_ANGRY_AT_PLAYER;

    public static void registerClientConfig(ForgeConfigSpec.Builder clientBuilder){
        // push and pop must pair so that later definitions on the same builder don't land inside
        // lgg_entity.
        clientBuilder.comment("Settings for Late Game Golem").push("lgg_entity");
        LGG_ENTITY_DEATH_MSG = clientBuilder.comment("Display Death Message")
                .define("lgg_entity_death_msg", false);
        clientBuilder.pop();
    }

    public static void registerCommonConfig(ForgeConfigSpec.Builder commonBuilder){
        commonBuilder.comment("Server Settings for Late Game Golem").push("lgg_entity");
        LGG_ENTITY_ANGRY_AT_PLAYER = commonBuilder.comment("Golems can be angry at players.")
                .define("lgg_entity_angry_at_player", false);
        commonBuilder.pop();
    }
}
