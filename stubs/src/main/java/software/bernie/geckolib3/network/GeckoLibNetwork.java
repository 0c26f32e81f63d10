// Replacement for GeckoLib 3 (library): animation sync; with no network the registered ISyncable is called directly.
package software.bernie.geckolib3.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.network.PacketDistributor;

public class GeckoLibNetwork {
    private static final Map<String, ISyncable> SYNCABLES = new ConcurrentHashMap<>();

    /** A later registration under the same key replaces the earlier one. */
    public static void registerSyncable(ISyncable syncable) { SYNCABLES.put(syncable.getSyncKey(), syncable); }

    public static <S extends ISyncable> void syncAnimation(PacketDistributor.PacketTarget target, S syncable, int id, int state) {
        ISyncable registered = SYNCABLES.get(syncable.getSyncKey());
        if (registered == null) throw new IllegalArgumentException("Syncable not registered: " + syncable.getSyncKey());
        // The target is ignored; GeckoLib sends a packet to it instead.
        registered.onAnimationSync(id, state);
    }
}
