// Stand-in for Minecraft 1.18.2 (host program): a player's item cooldowns, counted in ticks
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int ticks;

    public void m_41524_(Item item, int duration) { ends.put(item, ticks + duration); }
    public boolean m_41519_(Item item) { return ends.getOrDefault(item, 0) > ticks; }

    // host-internal: one tick passes
    public void tick() {
        ticks++;
        ends.values().removeIf(end -> end <= ticks);
    }
}
