// Stand-in for Minecraft 1.18.2 (host program): a screen over a menu: panel, slots with their items, labels, tooltips
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected final Component f_169604_ = new TranslatableComponent("container.inventory");
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_;
    protected int f_97735_, f_97736_;
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        f_97731_ = f_97727_ - 94;
    }

    public T m_6262_() { return f_97732_; }

    @Override protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    /** Backdrop panel, the renderables, then (in panel coordinates) the slots' items and the labels. */
    @Override public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        poseStack.m_85836_();
        poseStack.m_85837_(f_97735_, f_97736_, 0);
        f_97734_ = null;
        // Unlike Minecraft, no hover highlight or carried stack is drawn here; the hovered slot is
        // only remembered for the tooltip.
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) record("item", poseStack, slot.m_7993_().toString(), slot.f_40220_, slot.f_40221_, 16, 16, 0, 0, 0, slot.m_7993_());
            int rx = mouseX - f_97735_, ry = mouseY - f_97736_;
            if (rx >= slot.f_40220_ - 1 && rx < slot.f_40220_ + 17 && ry >= slot.f_40221_ - 1 && ry < slot.f_40221_ + 17) f_97734_ = slot;
        }
        m_7027_(poseStack, mouseX, mouseY);
        poseStack.m_85849_();
    }

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        f_96547_.m_92877_(poseStack, f_96539_.m_7532_(), f_97728_, f_97729_, 0x404040);
        f_96547_.m_92877_(poseStack, f_169604_.m_7532_(), f_97730_, f_97731_, 0x404040);
    }

    /** The tooltip of the item under the mouse. */
    protected void m_7025_(PoseStack poseStack, int x, int y) {
        if (f_97734_ != null && f_97734_.m_6657_())
            record("tooltip", poseStack, f_97734_.m_7993_().toString(), x, y, 0, 0, 0, 0, 0xFFFFFF, f_97734_.m_7993_());
    }

    /** The client player goes back to its own inventory menu; then the screen closes. */
    @Override public void m_7379_() {
        // Minecraft's version calls closeContainer, which also tells the server; here the player's
        // menu is only reset.
        if (f_96541_.f_91074_ != null) f_96541_.f_91074_.f_36096_ = f_96541_.f_91074_.f_36095_;
        super.m_7379_();
    }

    /** Tells the menu it is closed. */
    @Override public void m_7861_() {
        if (f_96541_.f_91074_ != null) f_97732_.m_6877_(f_96541_.f_91074_);
    }
}
