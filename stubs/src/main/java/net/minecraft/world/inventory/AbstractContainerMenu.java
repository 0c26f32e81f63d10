// Stand-in for Minecraft 1.18.2 (host program): a menu: slots, data values, shift-click moves
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int id) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData d) { data.add(d); }

    public abstract boolean m_6875_(Player player);

    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    public void m_6877_(Player player) { }

    // moves stack into slots [start, end): first onto equal stacks, then into empty slots that take it
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // Minecraft fills only one empty slot per call and merges up to the item's limit, ignoring
        // the slot's.
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot s = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = s.m_7993_();
                int room = s.m_5866_(stack) - in.m_41613_();
                boolean fits = pass == 0 ? !in.m_41619_() && ItemStack.m_150942_(in, stack) : in.m_41619_() && s.m_5857_(stack);
                if (!fits || room <= 0) continue;
                int n = Math.min(room, stack.m_41613_());
                ItemStack put = pass == 0 ? in : stack.m_41777_();
                put.m_41764_(in.m_41613_() + n);
                stack.m_41774_(n);
                s.m_5852_(put);
                moved = true;
            }
        }
        return moved;
    }

    // host-internal: a player's shift-click on a slot, repeated while it keeps moving the same item
    public void quickMove(Player player, int index) {
        ItemStack r;
        do r = m_7648_(player, index);
        while (!r.m_41619_() && f_38839_.get(index).m_7993_().m_41720_() == r.m_41720_());
    }

    // host-internal: the client menu takes the server menu's slot contents and data values
    public void syncFrom(AbstractContainerMenu server) {
        for (int i = 0; i < Math.min(f_38839_.size(), server.f_38839_.size()); i++)
            f_38839_.get(i).m_5852_(server.f_38839_.get(i).m_7993_().m_41777_());
        for (int d = 0; d < Math.min(data.size(), server.data.size()); d++)
            for (int k = 0; k < data.get(d).m_6499_(); k++) data.get(d).m_8050_(k, server.data.get(d).m_6413_(k));
    }
}
