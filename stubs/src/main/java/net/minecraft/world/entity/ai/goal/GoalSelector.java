// Stand-in for Minecraft 1.18.2 (host program): runs a mob's goals by priority, one goal per flag
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    /** Adds a goal; a goal already present keeps its first priority. */
    public void m_25352_(int priority, Goal goal) {
        if (find(goal) == null) goals.add(new Entry(priority, goal));
    }

    public void m_25363_(Goal goal) {
        Entry e = find(goal);
        if (e == null) return;
        if (e.running) stop(e);
        goals.remove(e);
    }

    /**
     * Host-internal, once per server tick: stops running goals that may not continue, starts usable goals in priority
     * order when their flags are free (or held by an interruptable goal of a later priority, which is stopped), then
     * ticks every running goal.
     */
    public void tick() {
        List<Entry> order = new ArrayList<>(goals);
        order.sort(Comparator.comparingInt(e -> e.priority));
        for (Entry e : order) {
            if (e.running && goals.contains(e) && !e.goal.m_8045_()) stop(e);
        }
        for (Entry e : order) {
            if (e.running || !goals.contains(e) || !flagsFree(e) || !e.goal.m_8036_()) continue;
            for (Goal.Flag f : e.goal.m_7684_()) {
                Entry held = locks.get(f);
                if (held != null) stop(held);
                locks.put(f, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : order) {
            if (e.running && goals.contains(e)) e.goal.m_8037_();
        }
    }

    private boolean flagsFree(Entry e) {
        for (Goal.Flag f : e.goal.m_7684_()) {
            Entry held = locks.get(f);
            if (held != null && !(held.goal.m_6767_() && e.priority < held.priority)) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        locks.values().removeIf(x -> x == e);
        e.goal.m_8041_();
    }

    /** Host-internal: the priority the goal is registered at, -1 when it is not registered. */
    public int priorityOf(Goal goal) {
        Entry e = find(goal);
        return e == null ? -1 : e.priority;
    }

    private Entry find(Goal goal) {
        for (Entry e : goals) if (e.goal == goal) return e;
        return null;
    }
}
