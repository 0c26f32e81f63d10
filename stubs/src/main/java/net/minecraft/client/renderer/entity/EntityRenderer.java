// Stand-in for Minecraft 1.18.2 (host program): base of entity renderers
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.m_174022_(); }

    /** Culling is not rebuilt: every entity is in view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { return true; }

    /** Name tags are not drawn by the stand-in. */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
    }

    public abstract ResourceLocation m_5478_(T entity);
}
