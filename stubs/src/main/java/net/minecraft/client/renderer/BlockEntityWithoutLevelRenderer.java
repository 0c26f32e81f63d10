// Stand-in for Minecraft 1.18.2 (host program): renderer of items drawn by code (models with parent builtin/entity)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

/**
 * Draws nothing, unlike Minecraft's renderer.
 */
public class BlockEntityWithoutLevelRenderer {
    /** The host's own renderer draws none of the mod's items. */
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack,
                          MultiBufferSource buffers, int light, int overlay) {
    }
}
