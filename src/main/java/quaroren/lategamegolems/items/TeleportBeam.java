package quaroren.lategamegolems.items;

import net.minecraft.world.item.Item;

/**
 * The item of the thrown teleport pearl (LGGThrowTeleport); it is not in the creative tab and has
 * no behaviour of its own.
 */
public class TeleportBeam extends Item {

    public TeleportBeam(Properties pProperties) {
        // LGGThrowTeleport reports this item as its own; nothing is overridden here.
        super(pProperties);
    }
}
