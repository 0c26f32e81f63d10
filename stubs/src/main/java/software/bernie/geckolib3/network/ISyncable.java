// Replacement for GeckoLib 3 (library): a receiver of animation syncs, registered once under its key.
package software.bernie.geckolib3.network;

public interface ISyncable {
    void onAnimationSync(int id, int state);

    default String getSyncKey() { return getClass().getName(); }
}
