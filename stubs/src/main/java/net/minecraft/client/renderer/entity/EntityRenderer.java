// Stand-in for Minecraft 1.18.2 (host program): base of entity renderers
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.m_174022_(); }

    /** Culling is not rebuilt: every entity is in view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { return true; }

    /** The host's own name tag check is not rebuilt: this draws nothing. */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
    }

    /** renderNameTag: the name, centred half a block above the entity and turned to the camera, is recorded as a "name_tag" drawing. */
    protected void m_7649_(T entity, Component name, PoseStack poseStack, MultiBufferSource buffers, int light) {
        // Drawn at any distance; Minecraft skips name tags beyond 64 blocks.
        String s = name.getString();
        float w = s.codePointCount(0, s.length()) * Font.GLYPH_WIDTH;
        poseStack.m_85836_();
        poseStack.m_85837_(0, entity.m_20206_() + 0.5F, 0);
        poseStack.m_85845_(f_114476_.m_114470_());
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);
        Screen.record("name_tag", poseStack, s, -w / 2, 0, w, 9, 0, 0, -1, name);
        poseStack.m_85849_();
    }

    public abstract ResourceLocation m_5478_(T entity);
}
