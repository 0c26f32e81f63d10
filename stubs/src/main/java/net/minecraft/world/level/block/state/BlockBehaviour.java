// Stand-in for Minecraft 1.18.2 (host program): base of blocks, with their building properties
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        final Material material;
        float destroyTime, explosionResistance;
        boolean drops = true, occludes = true, air;

        private Properties(Material material) { this.material = material; }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        /** strength(destroy time, explosion resistance) */
        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, resistance);
            return this;
        }

        /** noDrops */
        public Properties m_60993_() { drops = false; return this; }

        /** noOcclusion */
        public Properties m_60955_() { occludes = false; return this; }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }

        /** Host-internal: the block's states are air. */
        public Properties air() { air = true; return this; }
    }
}
