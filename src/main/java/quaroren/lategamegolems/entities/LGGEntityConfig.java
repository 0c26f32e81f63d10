package quaroren.lategamegolems.entities;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Config values stay null until their register method has run with a built spec.
 */
public class LGGEntityConfig {

    public static ForgeConfigSpec.BooleanValue LGG_ENTITY_DEATH_MSG;
    public static ForgeConfigSpec.BooleanValue LGG_ENTITY_ANGRY_AT_PLAYER;

    /**
     * Death message display is a client setting and defaults to off.
     */
    public static void registerClientConfig(ForgeConfigSpec.Builder CLIENT_BUILDER){
        CLIENT_BUILDER.comment("Settings for Late Game Golem").push("lgg_entity");
        LGG_ENTITY_DEATH_MSG = CLIENT_BUILDER.comment("Display Death Message")
                .define("lgg_entity_death_msg", false);
        CLIENT_BUILDER.pop();
    }

    /**
     * Player hostility is a common setting shared with the server and defaults to off.
     */
    public static void registerCommonConfig(ForgeConfigSpec.Builder COMMON_BUILDER){
        COMMON_BUILDER.comment("Server Settings for Late Game Golem").push("lgg_entity");
        LGG_ENTITY_ANGRY_AT_PLAYER = COMMON_BUILDER.comment("Golems can be angry at players.")
                .define("lgg_entity_angry_at_player", false);
        COMMON_BUILDER.pop();
    }
}
