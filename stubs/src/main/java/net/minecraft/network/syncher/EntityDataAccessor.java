// Stand-in for Minecraft 1.18.2 (host program): key of one synched entity value
package net.minecraft.network.syncher;

/**
 * Equality is identity here; the host compares ids.
 */
public class EntityDataAccessor<T> {
    private final int id;

    /** The serializer only gives the value type: there is no wire format here. */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; }

    public int m_135015_() { return id; }
}
