// Stand-in for Minecraft 1.18.2 (host program): the entity renderers of the client and the camera they face
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityRenderDispatcher {
    /** Host-internal: the camera's orientation (identity until a run turns it). */
    public Quaternion camera = Quaternion.f_80118_;
    /** Host-internal: the renderer made for each entity type. */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context;

    /** Host-internal. */
    public EntityRenderDispatcher(ItemRenderer itemRenderer) {
        context = new EntityRendererProvider.Context(this, itemRenderer);
    }

    /** Host-internal: makes a renderer from every provider the event collected (as a resource reload does). */
    public void register(EntityRenderersEvent.RegisterRenderers event) {
        event.providers().forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
    }

    public Quaternion m_114470_() { return camera; }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRenderer<? super T> r = (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
        // An unregistered type throws here; Minecraft's dispatcher answers null.
        if (r == null) throw new IllegalStateException("No renderer registered for " + entity.m_6095_());
        return r;
    }

    /** Draws the entity at the offset (x, y, z) from the pose's origin. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
                                             PoseStack poseStack, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> r = m_114382_(entity);
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        // Only the renderer draws here; Minecraft also draws shadow and fire.
        r.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
