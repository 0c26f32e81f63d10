// Stand-in for Forge 40 (host program): the loading mod's context; one config spec per type (no files).
package net.minecraftforge.fml;

import java.util.EnumSet;
import java.util.Set;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Set<ModConfig.Type> configs = EnumSet.noneOf(ModConfig.Type.class);

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        if (!configs.add(type)) throw new IllegalStateException("A " + type + " config is already registered");
    }
}
