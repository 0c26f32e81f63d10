// Stand-in for Forge 40 (host program): config kinds.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * Forge also has a SERVER type; this stub lacks it.
         */
        COMMON, CLIENT
    }
}
