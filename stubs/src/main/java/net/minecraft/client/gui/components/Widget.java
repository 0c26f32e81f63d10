// Stand-in for Minecraft 1.18.2 (host program): something a screen renders
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface Widget {
    void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);
}
