// Stand-in for Minecraft 1.18.2 (host program): the entity drawn in a panel
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    /** Host-internal: where entities drawn in screens put their vertices. */
    public static final MultiBufferSource.Recording GUI_BUFFERS = new MultiBufferSource.Recording();

    /** Records the entity at (x, y) and draws it through its renderer into GUI_BUFFERS, scaled and facing the viewer. */
    public static void m_98850_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        Minecraft mc = Minecraft.m_91087_();
        mc.drawn.add(new Minecraft.Drawn("entity", null, entity.m_7755_().getString(), x, y, scale, scale, mouseX, mouseY, 0, entity));
        PoseStack pose = new PoseStack();
        pose.m_85837_(x, y, 1050);
        pose.m_85841_(scale, scale, -scale);
        // Mouse position does not turn the entity here, unlike Minecraft.
        mc.m_91290_().m_114384_(entity, 0, 0, 0, 0, 1, pose, GUI_BUFFERS, 15728880);
    }
}
