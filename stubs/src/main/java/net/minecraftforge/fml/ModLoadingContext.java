// Stand-in for Forge 40 (host program): the loading mod's context; keeps the config specs it registers (no files).
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        if (configs.putIfAbsent(type, spec) != null) throw new IllegalStateException("A " + type + " config is already registered");
    }
}
