// Stand-in for Minecraft 1.18.2 (host program): a creative tab; f_40748_ lists every tab made
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    public static CreativeModeTab[] f_40748_ = new CreativeModeTab[0];
    private final String langId;

    public CreativeModeTab(String label) {
        langId = label;
        f_40748_ = Arrays.copyOf(f_40748_, f_40748_.length + 1);
        f_40748_[f_40748_.length - 1] = this;
    }

    public abstract ItemStack m_6976_();

    public String m_40783_() { return langId; }

    // host-internal: the registered items whose category is this tab, in registry order
    public List<Item> items() {
        List<Item> l = new ArrayList<>();
        for (Item i : ForgeRegistries.ITEMS.getValues()) if (i.m_41471_() == this) l.add(i);
        return l;
    }
}
