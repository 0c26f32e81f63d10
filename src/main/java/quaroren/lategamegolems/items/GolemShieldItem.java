package quaroren.lategamegolems.items;

import net.minecraft.world.item.Item;

/**
 * The golem's shield. Its effect lives in LGGEntity.m_6469_ (15% less damage while either special
 * slot holds it).
 */
public class GolemShieldItem extends Item {

    public GolemShieldItem(Properties pProperties) {
        // Nothing is overridden; the golem applies the shield's effect itself.
        super(pProperties);
    }
}
