/*
 * Four nested item classes that add nothing to Item. Each exists only to give one upgrade tier a
 * class of its own.
 */
package quaroren.lategamegolems.items;

import net.minecraft.world.item.Item;

/**
 * The four upgrade tiers (iron, emerald, diamond, netherite). Their effect lives in
 * LGGEntity.setItem (SLOT_UPGRADE).
 */
public class Upgrades {

    /**
     * Only passes its properties through, so stack size and similar settings come from the
     * Properties given at registration.
     */
    public static class Upgrade1Item extends Item {
        public Upgrade1Item(Properties pProperties) {
            super(pProperties);
        }
    }

    public static class Upgrade2Item extends Item {
        public Upgrade2Item(Properties pProperties) {
            super(pProperties);
        }
    }

    public static class Upgrade3Item extends Item {
        public Upgrade3Item(Properties pProperties) {
            super(pProperties);
        }
    }

    public static class Upgrade4Item extends Item {
        public Upgrade4Item(Properties pProperties) {
            super(pProperties);
        }
    }
}
