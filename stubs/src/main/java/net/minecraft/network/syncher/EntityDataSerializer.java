// Stand-in for Minecraft 1.18.2 (host program): value kind of a synched entity value (no wire format here)
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }
}
