// Stand-in for Minecraft 1.18.2 (host program): base of blocks, with their building properties
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        boolean air;

        private Properties() { }

        /** of(material); the stand-in has no block physics, so material, strength, drops and occlusion are not kept. */
        public static Properties m_60939_(Material material) { return new Properties(); }

        /** strength(destroy time, explosion resistance) */
        public Properties m_60913_(float destroyTime, float resistance) { return this; }

        /** noDrops */
        public Properties m_60993_() { return this; }

        /** noOcclusion */
        public Properties m_60955_() { return this; }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }

        /** Host-internal: the block's states are air. */
        public Properties air() { air = true; return this; }
    }
}
