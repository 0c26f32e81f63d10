package quaroren.lategamegolems.entities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.network.NetworkHooks;
import quaroren.lategamegolems.setup.Registration;

/**
 * The teleporter's thrown pearl. It carries the marked golems instead of the thrower: where it lands,
 * every carried golem that is still alive is moved there, then the pearl is gone.
 */
public class LGGThrowTeleport extends ThrowableItemProjectile {
    /** Takes a golem into another level as it stands: ITeleporter's defaults keep its place (no portal is looked for). */
    private static final ITeleporter AS_IT_STANDS = new ITeleporter() {};
    /**
     * Starts empty, so a pearl that is never given a list moves nothing and just disappears on
     * impact.
     */
    private List<Entity> entityList = new ArrayList<>();

    public LGGThrowTeleport(EntityType<? extends LGGThrowTeleport> entityType, Level level) {
        super(entityType, level);
    }

    public LGGThrowTeleport(Level level, LivingEntity thrower) {
        super(Registration.LGG_ENDER_PEARL_ENTITY.get(), thrower, level);
    }

    public void setEntityList(List<Entity> entityList) {
        // Copied, so later changes to the caller's list do not change what the pearl carries.
        this.entityList = new ArrayList<>(entityList);
    }

    @Override
    protected Item m_7881_() {
        return Registration.LGG_ENDER_PEARL_PROJECTILE.get();
    }

    /**
     * Only the server moves golems. A golem standing in another level is first taken into the pearl's
     * level (it keeps its UUID, so the teleporter's marks still find it); its chunk there is released.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The super call runs first on both sides; only the server goes on to move golems, and a
        // pearl already removed moves none.
        if (this.f_19853_.m_5776_() || this.m_146910_()) {
            return;
        }
        Vec3 pos = result.m_82450_();
        for (Entity golem : this.entityList) {
            // Dead golems are skipped, not removed from the list.
            if (!golem.m_6084_()) {
                continue;
            }
            if (golem.f_19853_ != this.f_19853_) {
                // The forced chunk that tracking keeps in the level it leaves goes with it.
                ForgeChunkManager.forceChunk((ServerLevel) golem.f_19853_, "lategamegolems", golem, golem.m_146902_().f_45578_, golem.m_146902_().f_45579_, false, false);
            }
            // changeDimension gives null when the move does not happen; that golem stays where it
            // was.
            Entity moved = golem.f_19853_ == this.f_19853_ ? golem : golem.changeDimension((ServerLevel) this.f_19853_, AS_IT_STANDS);
            if (moved != null) {
                // Every golem lands on the exact hit point, so several golems end up stacked on
                // one spot.
                moved.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            }
        }
        // Discarded after the loop, whether or not any golem moved.
        this.m_146870_();
    }

    @Override
    public Packet<?> m_5654_() {
        // A modded entity needs Forge's spawn packet to appear on the client at all.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
