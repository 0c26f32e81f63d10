package quaroren.lategamegolems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Test fixture: the mod loaded once through the host's launcher, then a fresh server (and client level) for each test. */
public final class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel overworld;

    private TestWorld() {
        StandInLauncher.load(true);
        server = new MinecraftServer();
        // Registered as the current server, so code that asks for the running server reaches this
        // one.
        ServerLifecycleHooks.setCurrentServer(server);
        overworld = server.m_129783_();
        Minecraft mc = Minecraft.m_91087_();
        // The client's player, screen and level are reset, so a previous test's client state does
        // not carry over.
        mc.f_91074_ = null;
        mc.m_91152_(null);
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
    }

    /** A new world: the mod as the host joins it, a running server with three empty levels and no player. */
    public static TestWorld create() { return new TestWorld(); }

    public ServerLevel level(net.minecraft.resources.ResourceKey<Level> key) {
        // Levels are matched by reference and the first match wins; an unknown key throws with the
        // key's name.
        for (ServerLevel l : server.m_129785_()) if (l.m_46472_() == key) return l;
        throw new IllegalArgumentException(key.toString());
    }

    /** A player named name joins the server in level at (x, y, z). */
    public ServerPlayer join(ServerLevel level, String name, double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(level, name);
        p.m_6034_(x, y, z);
        server.m_6846_().add(p);
        return p;
    }

    /** As join, with the client: its local player is this player's copy, in a client level that shows level's entities. */
    public ServerPlayer joinWithClient(ServerLevel level, String name, double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(level, name);
        p.m_6034_(x, y, z);
        server.m_6846_().addWithClient(p);
        return p;
    }

    /** The type makes an entity at (x, y, z), which is added to level. */
    public <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    /** A zombie that stands where it is (speed 0) and outlasts the golem's blows (500 health). */
    public Zombie standingZombie(ServerLevel level, double x, double y, double z) {
        Zombie m = spawn(EntityType.f_20501_, level, x, y, z);
        // Speed 0 keeps the zombie in place; both the attribute and the current value are set to
        // 500, so tests count damage down from exactly 500.
        m.m_21051_(Attributes.f_22279_).m_22100_(0);
        m.m_21051_(Attributes.f_22276_).m_22100_(500);
        m.m_21153_(500);
        return m;
    }

    /** n server ticks. */
    public void tick(int n) {
        // n of zero or less runs no tick.
        for (int i = 0; i < n; i++) server.tickServer();
    }
}
