package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Stand-in of GoalSelector (Minecraft 1.18.2): goals by priority, ticked as vanilla does (stop, start the
// usable ones whose flags are free or held by a lower-priority interruptable goal, tick the running ones).
public class GoalSelector {
    private final List<WrappedGoal> f_25345_ = new ArrayList<>(); // availableGoals

    /**
     * Sorts by priority on each add; vanilla keeps insertion order.
     */
    public void m_25352_(int priority, Goal goal) { // addGoal
        this.f_25345_.add(new WrappedGoal(priority, goal));
        this.f_25345_.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void m_25363_(Goal goal) { // removeGoal
        for (WrappedGoal e : this.f_25345_) {
            if (e.f_25994_ == goal && e.running) {
                e.running = false;
                e.f_25994_.m_8041_();
            }
        }
        this.f_25345_.removeIf(e -> e.f_25994_ == goal);
    }

    public void m_148096_() { // removeAllGoals
        for (WrappedGoal e : this.f_25345_) {
            if (e.running) e.f_25994_.m_8041_();
        }
        this.f_25345_.clear();
    }

    /**
     * There are no disabled control flags here; vanilla's tick also stops and skips goals that use
     * a flag the mob has disabled.
     */
    public void m_25373_() { // tick
        List<WrappedGoal> snapshot = new ArrayList<>(this.f_25345_);
        for (WrappedGoal e : snapshot) {
            if (e.running && !e.f_25994_.m_8045_()) {
                e.running = false;
                e.f_25994_.m_8041_();
            }
        }
        for (WrappedGoal e : snapshot) {
            if (e.running || !this.flagsFreeFor(e, snapshot) || !e.f_25994_.m_8036_()) continue;
            for (WrappedGoal other : snapshot) {
                if (other.running && !Collections.disjoint(other.f_25994_.m_7684_(), e.f_25994_.m_7684_())) {
                    other.running = false;
                    other.f_25994_.m_8041_();
                }
            }
            e.running = true;
            e.f_25994_.m_8056_();
        }
        for (WrappedGoal e : snapshot) {
            if (e.running) e.f_25994_.m_8037_();
        }
    }

    private boolean flagsFreeFor(WrappedGoal e, List<WrappedGoal> all) {
        for (WrappedGoal other : all) {
            if (other.running && !Collections.disjoint(other.f_25994_.m_7684_(), e.f_25994_.m_7684_())
                    && !(other.f_25994_.m_6767_() && e.priority < other.priority)) {
                return false;
            }
        }
        return true;
    }
}
