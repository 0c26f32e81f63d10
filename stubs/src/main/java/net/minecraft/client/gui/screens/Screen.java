// Stand-in for Minecraft 1.18.2 (host program): a screen; its drawing goes into the client's recorder
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import org.joml.Vector4f;

public abstract class Screen implements Widget {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    protected final List<Widget> f_169369_ = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    /** Lays the screen out in a window of this size, then runs m_7856_. */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() { }

    /** Called when the screen is replaced or closed. */
    public void m_7861_() { }

    public void m_7379_() { f_96541_.m_91152_(null); }

    protected <T extends Widget> T m_169394_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    @Override public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget w : new ArrayList<>(f_169369_)) w.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    /** The darkened backdrop behind a screen over the level. */
    public void m_7333_(PoseStack poseStack) {
        // Always one flat fill, unlike Minecraft, which draws a gradient over a level and a dirt
        // backdrop without one.
        record("fill", poseStack, null, 0, 0, f_96543_, f_96544_, 0, 0, 0xC0101010, null);
    }

    public void m_96602_(PoseStack poseStack, Component text, int x, int y) {
        TextColor c = text.m_7383_().m_131135_();
        record("tooltip", poseStack, text.getString(), x, y, 0, 0, 0, 0, c == null ? 0xFFFFFF : c.m_131265_(), text);
    }

    /** Blit from the texture in shader slot 0, a 256 x 256 sheet. */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        record("blit", poseStack, null, x, y, width, height, u, v, 0, null);
    }

    /** Blit of a (uWidth x vHeight) region of a (texWidth x texHeight) texture, scaled to width x height. */
    public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v, int uWidth,
                                int vHeight, int texWidth, int texHeight) {
        record("blit", poseStack, null, x, y, width, height, u, v, 0, null);
    }

    /** Host-internal: records a drawing at a position transformed by the pose (Font's text too). */
    public static void record(String kind, PoseStack poseStack, String text, float x, float y, float w, float h, float u, float v,
                          int color, Object subject) {
        Vector4f p = poseStack.m_85850_().m_85861_().m.transform(new Vector4f(x, y, 0, 1));
        Minecraft.m_91087_().drawn.add(new Minecraft.Drawn(kind, kind.equals("blit") ? RenderSystem.shaderTexture(0) : null, text,
                p.x, p.y, w, h, u, v, color, subject));
    }
}
