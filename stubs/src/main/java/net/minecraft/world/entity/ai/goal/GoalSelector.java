package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Stand-in of GoalSelector (Minecraft 1.18.2): goals by priority, ticked as vanilla does (stop, start the
// usable ones whose flags are free or held by a lower-priority interruptable goal, tick the running ones).
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        this.goals.add(new Entry(priority, goal));
        this.goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void m_148096_() { // removeAllGoals
        for (Entry e : this.goals) {
            if (e.running) e.goal.m_8041_();
        }
        this.goals.clear();
    }

    public void m_25373_() { // tick
        List<Entry> snapshot = new ArrayList<>(this.goals);
        for (Entry e : snapshot) {
            if (e.running && !e.goal.m_8045_()) {
                e.running = false;
                e.goal.m_8041_();
            }
        }
        for (Entry e : snapshot) {
            if (e.running || !this.flagsFreeFor(e, snapshot) || !e.goal.m_8036_()) continue;
            for (Entry other : snapshot) {
                if (other.running && !Collections.disjoint(other.goal.m_7684_(), e.goal.m_7684_())) {
                    other.running = false;
                    other.goal.m_8041_();
                }
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : snapshot) {
            if (e.running) e.goal.m_8037_();
        }
    }

    private boolean flagsFreeFor(Entry e, List<Entry> all) {
        for (Entry other : all) {
            if (other.running && !Collections.disjoint(other.goal.m_7684_(), e.goal.m_7684_())
                    && !(other.goal.m_6767_() && e.priority < other.priority)) {
                return false;
            }
        }
        return true;
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
