package quaroren.lategamegolems;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import quaroren.lategamegolems.entities.LGGEntityConfig;
import quaroren.lategamegolems.setup.ClientSetup;
import quaroren.lategamegolems.setup.ModSetup;
import quaroren.lategamegolems.setup.Registration;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The mod's entry point, built once by the loader.
 */
@Mod(LateGameGolems.MODID)
public class LateGameGolems {
    public static final String MODID = "lategamegolems";
    public static final Logger LOGGER = LogManager.getLogger();

    public LateGameGolems() {
        // The deferred registers must be on the mod bus before the registries are filled.
        Registration.init();

        // Each config type gets its own builder and spec, so client-only options never land in the
        // common file.
        ForgeConfigSpec.Builder client = new ForgeConfigSpec.Builder();
        LGGEntityConfig.registerClientConfig(client);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, client.build());
        ForgeConfigSpec.Builder common = new ForgeConfigSpec.Builder();
        LGGEntityConfig.registerCommonConfig(common);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, common.build());

        // ClientSetup.init carries no @SubscribeEvent, so it is added here, on the client only.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientSetup::init);
        }
        ModSetup.setup();
    }
}
