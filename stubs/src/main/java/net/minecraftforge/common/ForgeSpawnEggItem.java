// Stand-in for Forge 40 (host program): a spawn egg whose entity type is looked up late
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        // The entity type and colours are dropped here, while Forge keeps them.
        super(props);
    }
}
