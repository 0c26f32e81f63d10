// Stand-in for Minecraft 1.18.2 (host program): the client's copy of a level (the only one whose m_5776_ is true)
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Set<Entity> copies = new HashSet<>();

    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    /**
     * Host-internal: the client's level when it views this server level: a player joined with the client
     * (PlayerList.addWithClient) stands in it and it has the server level's dimension; otherwise null.
     */
    public static ClientLevel viewing(Level server) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91074_.f_19853_ != mc.f_91073_) return null;
        return mc.f_91073_.m_46472_() == server.m_46472_() ? mc.f_91073_ : null;
    }

    /**
     * Host-internal: the client's view of the server level, as its packets would give it: each live entity there has a
     * copy made by its type (same id and UUID; the local player is its own player's copy) that takes the entity's state;
     * copies of entities gone from the server level are removed.
     */
    public void follow(Level server) {
        for (Entity e : server.entities()) {
            if (e.m_146910_()) continue;
            Entity c = m_6815_(e.m_142049_());
            if (c == null) {
                c = e.m_6095_().m_20615_(this);
                if (c == null) continue;
                c.setId(e.m_142049_());
                c.m_20084_(e.m_142081_());
                c.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                c.follow(e);
                copies.add(c);
                m_7967_(c);
            } else c.follow(e);
        }
        copies.removeIf(c -> {
            if (server.m_6815_(c.m_142049_()) != null && !c.m_146910_()) return false;
            c.m_142687_(Entity.RemovalReason.DISCARDED);
            return true;
        });
    }
}
