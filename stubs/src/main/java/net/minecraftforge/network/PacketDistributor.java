// Stand-in for Forge 40 (host program): who a packet goes to (recorded only: nothing is sent).
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input.get()); }

    /** Host-internal: the distributor and the object it was given. */
    public record PacketTarget(PacketDistributor<?> distributor, Object target) {
    }
}
